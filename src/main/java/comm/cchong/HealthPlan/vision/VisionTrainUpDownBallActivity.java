package comm.cchong.HealthPlan.vision;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Up-and-down ball exercise: the ball moves up and down for the eyes to follow.
 */
public class VisionTrainUpDownBallActivity extends VisionExerciseActivity {
	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		mAnimationShow = new TranslateAnimation(0, 0, -300, 300);
		mAnimationShow.setDuration(1000);
		mAnimationShow.setRepeatCount(1);
		mAnimationShow.setRepeatMode(Animation.REVERSE);
	}

	@Override
	String flagKey() {
		return "visionTrain2";
	}
}
