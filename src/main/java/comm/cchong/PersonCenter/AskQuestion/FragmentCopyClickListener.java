/*
 * Handles the choice dialog opened by FragmentItemLongClickListener. Choosing the copy button puts
 * the post's plain content on the clipboard through the activity's getPlainContent.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.content.Context;
import android.content.DialogInterface;
import android.text.ClipboardManager;

import comm.cchong.BloodAssistant.consult.ProblemPost;
import comm.cchong.Common.Dialog.ChoiceDialogFragment;
import comm.cchong.HeartRatePro.R;

class FragmentCopyClickListener implements DialogInterface.OnClickListener
{
    final FragmentItemLongClickListener owner;
    final ChoiceDialogFragment dialog;
    final ProblemPost ppost;

    FragmentCopyClickListener(FragmentItemLongClickListener owner, ChoiceDialogFragment dialog, ProblemPost ppost) {
        this.owner = owner;

        this.dialog = dialog;
        this.ppost = ppost;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The chosen title is read at index which from the dialog's own button list and compared
        // with the localized copy label. Any other button does nothing.
        if (this.dialog.getButtonTitles().get(which).equals(this.owner.activity.getString(R.string.myproblem_copy)))
        {
            ClipboardManager cmb = (ClipboardManager)this.owner.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(this.owner.activity.getPlainContent(this.ppost));
        }
    }
}
