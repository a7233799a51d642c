/*
 * Forwards a tap on a list row to the activity's viewProblemPost, passing the ProblemPost at that
 * position and the tapped view.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.view.View;
import android.widget.AdapterView;

import comm.cchong.BloodAssistant.consult.ProblemPost;

class FragmentItemClickListener implements AdapterView.OnItemClickListener
{
    final ProblemDetailActivity361 activity;

    FragmentItemClickListener(ProblemDetailActivity361 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int relativePos, long id)
    {
        // The item is read at relativePos. Null results and non-post rows are ignored.
        Object obj = adapterView.getItemAtPosition(relativePos);
        // The lookup uses the tapped view's own adapter. The long-press handler instead reads
        // mAdapter directly.
        if ((obj != null) && ((obj instanceof ProblemPost)))
            this.activity.viewProblemPost((ProblemPost)obj, view);
    }
}
