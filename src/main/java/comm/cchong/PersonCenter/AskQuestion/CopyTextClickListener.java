/*
 * Dialog click handler that copies the activity's mToCopyText field to the system clipboard.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.content.Context;
import android.content.DialogInterface;
import android.text.ClipboardManager;

class CopyTextClickListener implements DialogInterface.OnClickListener
{
    final ProblemDetailActivity361 activity;

    CopyTextClickListener(ProblemDetailActivity361 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Every button index except 1 copies, and index 1 does nothing. mToCopyText must hold the
        // text before the dialog is shown.
        if (which != 1)
        {
            ClipboardManager cmb = (ClipboardManager)this.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(this.activity.mToCopyText);
        }
    }
}
