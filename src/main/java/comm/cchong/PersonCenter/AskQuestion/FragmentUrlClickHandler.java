/*
 * Handles link taps inside post text. Web links get an OK/cancel dialog before being handed on.
 * Other links are split into path parts, and the second part is checked against a fixed set of
 * categories; unknown categories show a toast.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.app.AlertDialog;

import comm.cchong.Common.Listener.OnTagClickListener;
import comm.cchong.HeartRatePro.R;

import java.net.URLDecoder;

class FragmentUrlClickHandler implements OnTagClickListener
{
    final ProblemDetailActivity361 activity;

    FragmentUrlClickHandler(ProblemDetailActivity361 activity)
    {
        this.activity = activity;
    }

    private void openDetail(String category, String key, String title)
    {
        if (category.equals("disease"))
            return;
        else if (category.equals("checkup"))
            return;
        else if (category.equals("drug"));
    }

    @Override
    public void onClickUrl(String url, String content)
    {
        // Web links show a confirmation dialog. UrlConfirmClickListener runs only if OK is pressed.
        if ((url.startsWith("http")) || (url.startsWith("https")))
        {
            // OK hands the url to a new UrlClickHandler wrapped in UrlConfirmClickListener, not to
            // this handler.
            new AlertDialog.Builder(this.activity).setMessage(R.string.problem_no_detail).setPositiveButton(R.string.ok, new UrlConfirmClickListener(new UrlClickHandler(this.activity), url)).setNegativeButton(R.string.cancel, null).create().show();
        }
        else
        {
            String tmpurl = url.substring(url.indexOf("//") + 2);
            String[] bodies = tmpurl.split("/");
            // A link with fewer than three parts does nothing, not even the toast.
            if (bodies.length >= 3)
            {
                String category = bodies[1];
                final String key = bodies[2];
                final String title = URLDecoder.decode(content);
                if ((category.equals("disease")) || (category.equals("drug")) || (category.equals("checkup")) || (category.equals("7")))
                    openDetail(category, key, title);
                else
                    this.activity.showToast(R.string.problem_no_detail);
            }
        }
    }
}
