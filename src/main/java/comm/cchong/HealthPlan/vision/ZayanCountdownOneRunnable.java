/*
 * Middle countdown step for the Zayan screen that shows "1" and posts ZayanCountdownZeroRunnable
 * one second later, with this object as its owner.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Handler;

class ZayanCountdownOneRunnable implements Runnable {

	final ZayanCountdownStartRunnable owner;

	ZayanCountdownOneRunnable(ZayanCountdownStartRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.mTimeBack.setText("1");
		Handler handler = new Handler();
		handler.postDelayed(new ZayanCountdownZeroRunnable(this), 1000);
	}

}
