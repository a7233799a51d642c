/*
 * Long-press handler for the detail list. A ProblemPost with content type 49 opens a choice dialog
 * with one copy button, wired to FragmentCopyClickListener. Other posts return false so normal
 * list handling applies.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.view.View;
import android.widget.AdapterView;

import comm.cchong.BloodAssistant.consult.ProblemPost;
import comm.cchong.Common.Dialog.ChoiceDialogFragment;
import comm.cchong.HeartRatePro.R;

class FragmentItemLongClickListener implements AdapterView.OnItemLongClickListener
{
    final ProblemDetailActivity361 activity;

    FragmentItemLongClickListener(ProblemDetailActivity361 activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int relativePos, long id)
    {
        // Acts only when the event comes from mAdapter itself and the index is below its count.
        // Otherwise it falls through to return true, consuming the press with no action; for
        // example, a position equal to getCount does this.
        if ((adapterView.getAdapter() == this.activity.mAdapter) && (this.activity.mAdapter.getCount() > relativePos))
        {
            // The adapter index is relativePos. Returning false leaves the long press
            // unconsumed.
            if (!(this.activity.mAdapter.getItem(relativePos) instanceof ProblemPost))
                return false;
            final ProblemPost ppost = (ProblemPost)this.activity.mAdapter.getItem(relativePos);
            if (ppost.getContentType() == 49)
            {
                final ChoiceDialogFragment dialog = new ChoiceDialogFragment();
                dialog.addButton(R.drawable.myproblem_dialog_icon_copy, this.activity.getString(R.string.myproblem_copy));
                dialog.setOnButtonClickListener(new FragmentCopyClickListener(this, dialog, ppost));
                dialog.setTitle(this.activity.getString(R.string.myproblem_msg_operation));
                this.activity.showDialog(dialog, "");
            }
            else
            {
                return false;
            }
        }
        return true;
    }
}
