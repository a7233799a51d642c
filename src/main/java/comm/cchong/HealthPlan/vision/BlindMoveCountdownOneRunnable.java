/*
 * Second step of the blind-move countdown: shows "1" on the owning step's activity, then posts the
 * zero step one second later.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Handler;

class BlindMoveCountdownOneRunnable implements Runnable {
	final BlindMoveCountdownTwoRunnable owner;

	BlindMoveCountdownOneRunnable(BlindMoveCountdownTwoRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.mTimeBack.setText("1");
		Handler handler = new Handler();
		handler.postDelayed(new BlindMoveCountdownZeroRunnable(this), 1000);
	}
}
