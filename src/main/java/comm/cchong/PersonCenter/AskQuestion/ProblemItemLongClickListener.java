/*
 * Long-press handler for the problem list. A ProblemPost whose content type is 49 gets a choice
 * dialog with a single copy button, handled by CopyButtonClickListener. Any other post returns
 * false, leaving the press to the list's default handling.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.view.View;
import android.widget.AdapterView;

import comm.cchong.BloodAssistant.consult.ProblemPost;
import comm.cchong.Common.Dialog.ChoiceDialogFragment;
import comm.cchong.HeartRatePro.R;

class ProblemItemLongClickListener implements AdapterView.OnItemLongClickListener
{
    final ProblemDetailActivity361 activity;

    ProblemItemLongClickListener(ProblemDetailActivity361 activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int relativePos, long id)
    {
        // Only events from mAdapter itself with an index below its count are examined. Otherwise
        // the method returns true, so the press is consumed with no dialog; for example, a
        // position equal to getCount does this.
        if ((adapterView.getAdapter() == this.activity.mAdapter) && (this.activity.mAdapter.getCount() > relativePos))
        {
            // The adapter index is relativePos. Returning false leaves the long press
            // unconsumed.
            if (!(this.activity.mAdapter.getItem(relativePos) instanceof ProblemPost))
                return false;
            final ProblemPost ppost = (ProblemPost) this.activity.mAdapter.getItem(relativePos);
            if (ppost.getContentType() == 49)
            {
                final ChoiceDialogFragment dialog = new ChoiceDialogFragment();

                dialog.addButton(R.drawable.myproblem_dialog_icon_copy, this.activity.getString(R.string.myproblem_copy));
                dialog.setOnButtonClickListener(new CopyButtonClickListener(this, dialog, ppost));
                dialog.setTitle(this.activity.getString(R.string.myproblem_msg_operation));
                this.activity.showDialog(dialog, "");
            } else { // not 49 , audio, pic assess, none copy for those.
                return false;
            }
        }
        return true;
    }
}
