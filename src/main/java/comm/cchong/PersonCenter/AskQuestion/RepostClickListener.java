/*
 * Handles a tap on a post's warning button by hiding the alert text and then opening the repost
 * dialog for the ProblemPost stored as the view's tag. A view with no tag only hides the alert.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.view.View;

import comm.cchong.BloodAssistant.consult.ProblemPost;
import comm.cchong.BloodAssistant.problem.OnWarningButtonClickListener;

class RepostClickListener implements OnWarningButtonClickListener {
    final MineProblemDetailActivity361 activity;

    RepostClickListener(MineProblemDetailActivity361 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mAlertTextView.setVisibility(View.GONE);
        Object tag = view.getTag();
        if (tag != null) {
            activity.showRepostDialog((ProblemPost) tag);
        }
    }
}
