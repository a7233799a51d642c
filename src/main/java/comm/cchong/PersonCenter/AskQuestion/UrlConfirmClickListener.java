package comm.cchong.PersonCenter.AskQuestion;

import android.content.DialogInterface;

import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.G7Annotation.Navigator.NV;

/**
 * The user agreed to open a web link of a post: it opens in the app's web screen.
 */
class UrlConfirmClickListener implements DialogInterface.OnClickListener {
    final UrlClickHandler handler;
    final String url;

    UrlConfirmClickListener(UrlClickHandler handler, String url) {
        this.handler = handler;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NV.o(handler.activity, CommonWebViewActivity40.class, "z5", url);
    }
}
