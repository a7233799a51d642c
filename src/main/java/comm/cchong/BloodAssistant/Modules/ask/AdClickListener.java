/*
 * Click handler for the ad view that AskMessage.renderImageAdView sets up.
 */
package comm.cchong.BloodAssistant.Modules.ask;

import android.content.Context;
import android.view.View;

import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.G7Annotation.Navigator.NV;

class AdClickListener implements View.OnClickListener {
    final Context context;
    final AskMessage message;

    AdClickListener(AskMessage message, Context context) {
        super();
        this.message = message;
        this.context = context;
    }

    @Override
    public void onClick(final View view) {
        // Passes the context, CommonWebViewActivity40's class and the pairs "z5" with the url,
        // "z6" with the title and "block_image" with false to NV.o; url and title are read at
        // click time.
        NV.o(this.context, CommonWebViewActivity40.class, "z5", this.message.url, "z6", this.message.title, "block_image", false);
    }
}
