package comm.cchong.HealthPlan.vision;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Left-and-right ball exercise: the ball moves from side to side for the eyes to follow.
 */
public class VisionTrainLeftRightBallActivity extends VisionExerciseActivity {
	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		mAnimationShow = new TranslateAnimation(-300, 300, 0, 0);
		mAnimationShow.setDuration(1000);
		mAnimationShow.setRepeatCount(1);
		mAnimationShow.setRepeatMode(Animation.REVERSE);
	}

	@Override
	String flagKey() {
		return "visionTrain3";
	}
}
