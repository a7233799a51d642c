/*
 * Handles a press in the choice dialog built by ProblemItemLongClickListener. Choosing the copy
 * button puts the post's plain text, from getPlainContent, on the clipboard.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.content.Context;
import android.content.DialogInterface;
import android.text.ClipboardManager;

import comm.cchong.BloodAssistant.consult.ProblemPost;
import comm.cchong.Common.Dialog.ChoiceDialogFragment;
import comm.cchong.HeartRatePro.R;

class CopyButtonClickListener implements DialogInterface.OnClickListener
{
    final ProblemItemLongClickListener owner;
    final ChoiceDialogFragment dialog;
    final ProblemPost ppost;

    CopyButtonClickListener(ProblemItemLongClickListener owner, ChoiceDialogFragment dialog, ProblemPost ppost) {
        this.owner =owner;
        this.dialog = dialog;
        this.ppost = ppost;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The pressed button is found by reading the dialog's title list at index which and
        // comparing it with the localized copy label. The match therefore depends on the label,
        // not on button order, and any other button does nothing.
        if (this.dialog.getButtonTitles().get(which).equals(this.owner.activity.getString(R.string.myproblem_copy)))
        {
            ClipboardManager cmb = (ClipboardManager)this.owner.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(this.owner.activity.getPlainContent(this.ppost));
        }
    }
}
