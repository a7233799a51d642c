/*
 * Keeps the close-two-eye exercise looping: each time the listened animation ends, it schedules
 * CloseTwoEyeBallRunnable after a random pause, unless the activity's quit flag is set.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Handler;
import android.util.Log;
import android.view.animation.Animation;

import java.util.Random;

class CloseTwoEyeRepeatAnimationListener implements Animation.AnimationListener {

	final VisionTrainCloseTwoEyeActivity activity;

	CloseTwoEyeRepeatAnimationListener(VisionTrainCloseTwoEyeActivity activity) {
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

		// This check is what stops the cycle; without it, rounds would keep being posted after the
		// user quits.
		if (activity.mbQuit) {
			return;
		}
		// next round after a random delay of 1000-3999 ms
		Random rd = new Random(System.currentTimeMillis());
		int intervalMillisec = rd.nextInt(3000);
		// nextInt(3000) gives 0 to 2999, so a draw of 1500 gives a 2500 ms wait.
		new Handler().postDelayed(new CloseTwoEyeBallRunnable(this), 1000 + intervalMillisec);
	}
}
