/*
 * Handles the resend confirmation for one post. Button index 0 logs the resend and calls repost
 * for that post, and any other index dismisses the stored AlertDialogFragment.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.content.DialogInterface;

import comm.cchong.BloodAssistant.consult.ProblemPost;
import comm.cchong.Common.Dialog.AlertDialogFragment;
import comm.cchong.Common.Utility.Analytics;

class ResendDialogClickListener implements DialogInterface.OnClickListener {
    final MineProblemDetailActivity361 activity;
    final ProblemPost item;
    final AlertDialogFragment dialog;

    ResendDialogClickListener(MineProblemDetailActivity361 activity, ProblemPost item, AlertDialogFragment dialog) {
        this.activity = activity;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            // Maps content type the same way as ContentOperationClickListener (49 text, 119 audio,
            // 67 pic, anything else assess), but passes op before msg_type.
            Analytics.logFlurry("AskContentResend", "op", "resend", "msg_type", item.getContentType() == 49 ? "text" : (item.getContentType() == 119 ? "audio" : (item.getContentType() == 67 ? "pic" : "assess")));
            activity.repost(item);
        } else this.dialog.dismiss();
    }
}
