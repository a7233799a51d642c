/*
 * Final Zayan countdown step: it shows "0", hides the ball cover, and then starts the activity's
 * timer unless the quit flag is set.
 */
package comm.cchong.HealthPlan.vision;

import android.view.View;

class ZayanCountdownZeroRunnable implements Runnable {

	final ZayanCountdownOneRunnable owner;

	ZayanCountdownZeroRunnable(ZayanCountdownOneRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.owner.activity.mTimeBack.setText("0");
		owner.owner.activity.mBallCover.setVisibility(View.INVISIBLE);

		// The cover is hidden before this check, so it ends up hidden even when the timer is not
		// started.
		if (owner.owner.activity.mbQuit) {
			return;
		}
		owner.owner.activity.startTimer();

	}

}
