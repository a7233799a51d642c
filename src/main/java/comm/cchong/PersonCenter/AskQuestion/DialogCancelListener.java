/*
 * Cancel listener bound to the detail activity. Its onCancel body is empty, so cancelling a dialog
 * adds no action.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener
{
    final ProblemDetailActivity361 activity;

    DialogCancelListener(ProblemDetailActivity361 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
    }
}
