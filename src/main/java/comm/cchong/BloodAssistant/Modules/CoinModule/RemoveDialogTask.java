package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import comm.cchong.BloodApp.BloodApp;

/**
 * Removes the reward dialog using whichever activity is topmost when this runs.
 */
final class RemoveDialogTask implements Runnable {
    final CoinFinishDialogFragment dialog;

    RemoveDialogTask(CoinFinishDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            FragmentManager fragmentManager = BloodApp.topMostActivity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(dialog);
            // Commits even after the activity has saved its state.
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }
}
