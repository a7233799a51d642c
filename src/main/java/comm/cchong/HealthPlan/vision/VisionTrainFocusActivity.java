package comm.cchong.HealthPlan.vision;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Focus exercise: the ball shrinks into the distance and comes back, for the eyes to keep it sharp.
 */
public class VisionTrainFocusActivity extends VisionExerciseActivity {
	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		mAnimationShow = new ScaleAnimation(1, 0.2f, 1, 0.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		mAnimationShow.setDuration(1000);
		mAnimationShow.setRepeatCount(1);
		mAnimationShow.setRepeatMode(Animation.REVERSE);
	}

	@Override
	String flagKey() {
		return "visionTrain5";
	}
}
