/*
 * Listens for clicks concerning the activity's problem id; the handler tests getProblemId with
 * TextUtils.isEmpty, which treats both null and "" as empty.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.text.TextUtils;
import android.view.View;

class ProblemIdClickListener implements View.OnClickListener
{
    final MineProblemDetailActivity361 activity;

    ProblemIdClickListener(MineProblemDetailActivity361 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(activity.getProblemId())) {
        }
    }
}
