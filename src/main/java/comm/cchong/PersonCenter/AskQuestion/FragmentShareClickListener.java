/*
 * Builds and shows a share dialog for the current problem with an SMS entry and a WX session
 * entry. The share text is a localized prefix plus the problem title.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.text.TextUtils;
import android.view.View;

import comm.cchong.BloodAssistant.config.ServerConfig;
import comm.cchong.Common.Utility.SNSUtils.SNSDialogFragment;
import comm.cchong.HeartRatePro.R;

class FragmentShareClickListener implements View.OnClickListener
{
    final ProblemDetailActivity361 activity;

    FragmentShareClickListener(ProblemDetailActivity361 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        String problem_title = this.activity.mProblemDetail.getProblemTitle();
        // Nothing is shown for an empty title. Longer titles are cut to 50 chars, so an 80-char
        // title keeps its first 50.
        if (!TextUtils.isEmpty(problem_title))
        {
            if (problem_title.length() > 50)
                problem_title = problem_title.substring(0, 50);
            String share_content = this.activity.getString(R.string.problem_share_prefix) + problem_title;
            // The WX link is built from the online host, "/problem/" and the problem id. The SMS
            // text instead appends the detail's own share link.
            String targetUrl = ServerConfig.getInstance(this.activity).onlineHost() + "/problem/" + this.activity.getProblemId();
            SNSDialogFragment dialog = new SNSDialogFragment(this.activity).addSMSshare(share_content + "\n" + this.activity.mProblemDetail.getShareLink()).addWXSessionSharePlatform(this.activity.mProblemDetail.getProblemTitle(), share_content, "", targetUrl);
            this.activity.showDialog(dialog, "");
        }
    }
}
