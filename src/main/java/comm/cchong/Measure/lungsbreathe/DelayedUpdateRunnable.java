package comm.cchong.Measure.lungsbreathe;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.Common.BaseActivity.BasePageActivity;

/**
 * Asks the open pages to refresh, so they show the new measurement.
 */
class DelayedUpdateRunnable implements Runnable {
    final LungsBreatheResultActivity activity;

    DelayedUpdateRunnable(LungsBreatheResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BasePageActivity.requestAllFragmentUpdate(BloodApp.getInstance().getApplicationContext());
    }
}
