/*
 * Countdown step for the close-two-eye screen that shows "2" and, one second later, runs
 * CloseTwoEyeCountdownOneRunnable with this object as its owner.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Handler;

class CloseTwoEyeCountdownTwoRunnable implements Runnable {

	final VisionTrainCloseTwoEyeActivity activity;

	CloseTwoEyeCountdownTwoRunnable(VisionTrainCloseTwoEyeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.mTimeBack.setText("2");
		Handler handler = new Handler();
		handler.postDelayed(new CloseTwoEyeCountdownOneRunnable(this), 1000);
	}
}
