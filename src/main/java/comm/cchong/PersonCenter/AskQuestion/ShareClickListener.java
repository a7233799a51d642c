/*
 * Shows a share dialog for the problem with an SMS entry and a WX session entry. The text is the
 * activity's share prefix plus the title, and the link is a localized URL base plus the problem
 * id.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.view.View;

import comm.cchong.Common.Utility.SNSUtils.SNSDialogFragment;
import comm.cchong.HeartRatePro.R;

class ShareClickListener implements View.OnClickListener
{
    final ProblemDetailActivity361 activity;

    ShareClickListener(ProblemDetailActivity361 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        String title = "";
        // A null mProblemDetail leaves the title empty, so the share text is just the prefix.
        if (this.activity.mProblemDetail != null)
            title = this.activity.mProblemDetail.getProblemTitle();

        String content = this.activity.getShareTextPrefix() + title;

        String targetUrl = this.activity.getString(R.string.problem_share_url) + this.activity.getProblemId();
        SNSDialogFragment dialog = new SNSDialogFragment(this.activity).addSMSshare(content + " " + targetUrl).addWXSessionSharePlatform(title, content, "", targetUrl);
        this.activity.showDialog(dialog, "");
    }
}
