/*
 * A click listener that closes the dialog it was created with, whichever view it is set on.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import android.view.View;

class HintDialogDismissListener implements View.OnClickListener {
    final DownloadAppHintDialogFragment dialog;

    HintDialogDismissListener(DownloadAppHintDialogFragment d) {
        this.dialog = d;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
