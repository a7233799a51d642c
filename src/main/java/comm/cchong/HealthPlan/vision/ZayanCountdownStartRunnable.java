/*
 * First countdown step for the Zayan screen that shows "2" and, after one second, runs
 * ZayanCountdownOneRunnable, which reaches the activity through this object.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Handler;

class ZayanCountdownStartRunnable implements Runnable {

	final VisionTrainZayanActivity activity;

	ZayanCountdownStartRunnable(VisionTrainZayanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.mTimeBack.setText("2");
		Handler handler = new Handler();
		handler.postDelayed(new ZayanCountdownOneRunnable(this), 1000);

	}

}
