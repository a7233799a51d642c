/*
 * A long press on a list row opens a choice dialog: copy for a type-49 post, resend and delete for
 * a removable post. The chosen action is handed to PostActionListener.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.view.View;
import android.widget.AdapterView;

import comm.cchong.BloodAssistant.consult.ProblemPost;
import comm.cchong.Common.Dialog.ChoiceDialogFragment;
import comm.cchong.HeartRatePro.R;

/**
 * A long press on a post of the user's problem offers to copy a text post, and to send again or
 * delete a post that was not sent.
 */
class PostOptionsListener implements AdapterView.OnItemLongClickListener {
    final MineProblemDetailActivity361 activity;

    PostOptionsListener(MineProblemDetailActivity361 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Object obj = parent.getItemAtPosition(position);
        // Rows that are not posts return false, leaving the press unhandled.
        if (!(obj instanceof ProblemPost)) return false;
        ProblemPost post = (ProblemPost) obj;
        ChoiceDialogFragment dialog = new ChoiceDialogFragment();
        if (post.getContentType() == 49)
            dialog.addButton(R.drawable.myproblem_dialog_icon_copy, activity.getString(R.string.myproblem_copy));
        if (post.removable()) {
            dialog.addButton(R.drawable.myproblem_dialog_icon_resend, activity.getString(R.string.myproblem_resend));
            dialog.addButton(R.drawable.myproblem_dialog_icon_delete, activity.getString(R.string.cc_data_delete));
        }
        // When no button applies, no dialog opens and false is returned, so the press is not
        // consumed.
        if (dialog.getButtonTitles().size() == 0) return false;
        dialog.setOnButtonClickListener(new PostActionListener(this, post, dialog));
        dialog.setTitle(activity.getString(R.string.myproblem_msg_operation));
        activity.showDialog(dialog, "");
        return true;
    }
}
