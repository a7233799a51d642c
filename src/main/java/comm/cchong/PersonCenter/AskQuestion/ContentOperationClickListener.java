/*
 * Carries out the choice made in a conversation item's long-press menu: copy, resend, delete or
 * cancel. The action is found by comparing the tapped button's title with the same string
 * resources ItemLongClickListener uses to build the menu, so the two must stay in step.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.content.Context;
import android.content.DialogInterface;
import android.text.ClipboardManager;

import comm.cchong.BloodAssistant.consult.ProblemPost;
import comm.cchong.Common.Dialog.ChoiceDialogFragment;
import comm.cchong.Common.Utility.Analytics;
import comm.cchong.HeartRatePro.R;

class ContentOperationClickListener implements DialogInterface.OnClickListener {
    final ItemLongClickListener parent;
    final ProblemPost item;
    final ChoiceDialogFragment dialog;

    ContentOperationClickListener(ItemLongClickListener listener, ProblemPost item, ChoiceDialogFragment dialog) {
        this.parent = listener;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Maps content type 49 to text, 119 to audio, 67 to pic and any other value to assess, for
        // the analytics event.
        String content_type = item.getContentType() == 49 ? "text" : (item.getContentType() == 119 ? "audio" : (item.getContentType() == 67 ? "pic" : "assess"));
        // which indexes the dialog's button titles in the order ItemLongClickListener added them.
        String title = this.dialog.getButtonTitles().get(which);
        if (title.equals(parent.activity.getString(R.string.myproblem_copy))) {
            ClipboardManager cmb = (ClipboardManager) parent.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(parent.activity.getPlainContent(item));
        } else if (title.equals(parent.activity.getString(R.string.myproblem_resend))) {
            parent.activity.repost(item);
            Analytics.logFlurry("AskContentResend", "msg_type", content_type, "op", "resend");
        } else if (title.equals(parent.activity.getString(R.string.cc_data_delete))) {
            // Delete removes the post from mSyncedPosts only, then redraws the list and saves the
            // unposted problem.
            parent.activity.mSyncedPosts.remove(item);
            parent.activity.updateContentList();
            parent.activity.saveUnpostProblem();
            Analytics.logFlurry("AskContentResend", "msg_type", content_type, "op", "del");
        } else if (title.equals(parent.activity.getString(R.string.cancel))) {
            // Here dialog is the DialogInterface parameter, which shadows the dialog field.
            dialog.cancel();
        }
    }
}
