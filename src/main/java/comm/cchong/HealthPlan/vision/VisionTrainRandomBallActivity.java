package comm.cchong.HealthPlan.vision;

import android.view.animation.TranslateAnimation;

import java.util.Random;

/**
 * Random-ball exercise: the ball jumps to a new place on each move, for the eyes to find.
 */
public class VisionTrainRandomBallActivity extends VisionExerciseActivity {
	private final Random mRandom = new Random();

	@Override
	void showBall() {
		mAnimationShow = new TranslateAnimation(0, (mRandom.nextFloat() - 0.5f) * 600, 0, (mRandom.nextFloat() - 0.5f) * 600);
		mAnimationShow.setDuration(1000);
		mAnimationShow.setFillAfter(true);
		super.showBall();
	}

	@Override
	String flagKey() {
		return "visionTrain1";
	}
}
