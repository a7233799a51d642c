/*
 * Chains the blind-move animations: when the animation this listener is attached to ends, it
 * starts the activity's hide animation on the ball view.
 */
package comm.cchong.HealthPlan.vision;

import android.util.Log;
import android.view.animation.Animation;

class BlindMoveAnimationListener implements Animation.AnimationListener {

	final VisionTrainBlindMoveActivity activity;

	BlindMoveAnimationListener(VisionTrainBlindMoveActivity activity) {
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

		// mAnimationHide is read at end time, so the activity must have built it before the
		// listened animation finishes.
		activity.mBall.startAnimation(activity.mAnimationHide);
	}
}
