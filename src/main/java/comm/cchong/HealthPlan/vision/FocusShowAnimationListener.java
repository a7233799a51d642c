/*
 * Drives the ball cover on the Zayan training screen: when the listened animation ends, it waits a
 * random delay and then posts BallCoverShowRunnable, which starts the hide animation on the cover.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Handler;
import android.util.Log;
import android.view.animation.Animation;

import java.util.Random;

class FocusShowAnimationListener implements Animation.AnimationListener {

	final VisionTrainZayanActivity activity;

	FocusShowAnimationListener(VisionTrainZayanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		Log.e("focus", "mAnimationShow ends");
		// hide the ball cover again after a random delay of 100-599 ms
		Random rd = new Random(System.currentTimeMillis());
		int intervalMillisec = rd.nextInt(500);
		// nextInt(500) gives 0 to 499, so a draw of 250 schedules the hide 350 ms later.
		new Handler().postDelayed(new BallCoverShowRunnable(this), 100 + intervalMillisec);
	}
}
