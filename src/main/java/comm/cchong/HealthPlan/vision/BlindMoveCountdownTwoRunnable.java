/*
 * Countdown step that shows "2" and, one second later, runs BlindMoveCountdownOneRunnable with
 * this object as its owner.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Handler;

class BlindMoveCountdownTwoRunnable implements Runnable {

	final VisionTrainBlindMoveActivity activity;

	BlindMoveCountdownTwoRunnable(VisionTrainBlindMoveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.mTimeBack.setText("2");
		// A Handler made with no arguments is bound to the looper of the thread running this task,
		// so the next step runs on that same thread.
		Handler handler = new Handler();
		handler.postDelayed(new BlindMoveCountdownOneRunnable(this), 1000);
	}
}
