/*
 * Hides the ball cover view of the close-two-eye training screen once the animation this listener
 * is attached to ends.
 */
package comm.cchong.HealthPlan.vision;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

class CloseTwoEyeAnimationListener implements Animation.AnimationListener {

	final VisionTrainCloseTwoEyeActivity activity;

	CloseTwoEyeAnimationListener(VisionTrainCloseTwoEyeActivity activity) {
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
		// INVISIBLE keeps the view's layout space, so nearby views do not shift when the cover
		// disappears.
		activity.mBallCover.setVisibility(View.INVISIBLE);
	}
}
