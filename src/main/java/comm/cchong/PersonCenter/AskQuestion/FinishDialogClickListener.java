/*
 * Handles a two-way dialog. Button index 1 finishes the activity, and any other index dismisses
 * the AlertDialogFragment stored at construction and leaves the activity open.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.content.DialogInterface;

import comm.cchong.Common.Dialog.AlertDialogFragment;

class FinishDialogClickListener implements DialogInterface.OnClickListener {
    final MineProblemDetailActivity361 activity;
    final AlertDialogFragment dialog;

    FinishDialogClickListener(MineProblemDetailActivity361 activity, AlertDialogFragment dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 1) {
            activity.finish();
        } else {
            this.dialog.dismiss();
        }
    }
}
