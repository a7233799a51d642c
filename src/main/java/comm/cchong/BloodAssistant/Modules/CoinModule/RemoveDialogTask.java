package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Removes the reward dialog through the screen that holds it; once it is gone, nothing is done.
 */
final class RemoveDialogTask implements Runnable {
    final CoinFinishDialogFragment dialog;

    RemoveDialogTask(CoinFinishDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            FragmentManager fragmentManager = dialog.getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(dialog);
            // Commits even after the activity has saved its state.
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }
}
