/*
 * Implements OnTagClickListener with an empty onClickUrl, so link taps sent to this handler do
 * nothing. It also holds private link-parsing methods marked deprecated that follow the same rules
 * as FragmentUrlClickHandler.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.app.AlertDialog;
import android.widget.Toast;

import comm.cchong.Common.Listener.OnTagClickListener;
import comm.cchong.HeartRatePro.R;

import java.net.URLDecoder;

class UrlClickHandler implements OnTagClickListener
{
    final ProblemDetailActivity361 activity;

    UrlClickHandler(ProblemDetailActivity361 activity)
    {
        this.activity = activity;
    }

    /**
     * Splits links like FragmentUrlClickHandler does, but shows the no-detail toast itself with
     * Toast.makeText. It also passes this handler to the confirm dialog's OK listener.
     */
    @Deprecated
    private void handleUrl(final String url, final String content)
    {
        if ((url.startsWith("http")) || (url.startsWith("https")))
        {
            new AlertDialog.Builder(this.activity).setMessage(R.string.problem_no_detail).setPositiveButton(R.string.ok, new UrlConfirmClickListener(this, url)).setNegativeButton(R.string.cancel, null).create().show();
        }
        else
        {
            // Without "//", indexOf returns -1, so the substring starts at index 1. For example,
            // "abc/disease/7" becomes "bc/disease/7", with category disease and key 7.
            String tmpurl = url.substring(url.indexOf("//") + 2);
            String[] bodies = tmpurl.split("/");
            if (bodies.length >= 3)
            {
                String category = bodies[1];
                final String key = bodies[2];
                final String title = URLDecoder.decode(content);
                if ((category.equals("disease")) || (category.equals("drug")) || (category.equals("checkup")) || (category.equals("7")))
                    openDetail(category, key, title);
                else
                    Toast.makeText(this.activity, R.string.problem_no_detail, Toast.LENGTH_SHORT).show();
            }
        }
    }
    @Deprecated
    private void openDetail(String category, String key, String title)
    {
        if (category.equals("disease"))
            return;
        else if (category.equals("checkup"))
            return;
        else if (category.equals("drug"));
    }

    @Override
    public void onClickUrl(String url, String content) {
    }
}
