package comm.cchong.HealthPlan.vision;

import android.os.Bundle;
import android.view.animation.TranslateAnimation;

import java.util.Random;
import java.util.TimerTask;

/**
 * Blind-move exercise: after the countdown the ball moves out to a random place and back, again on each tick, for
 * the eyes to follow.
 */
public class VisionTrainBlindMoveActivity extends VisionExerciseActivity {
	private final Random mRandom = new Random();

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		mHandler = new BlindMoveHandler(this);
	}

	@Override
	String flagKey() {
		return "visionTrain6";
	}

	@Override
	void startCountdown() {
		mHandler.post(new BlindMoveCountdownTwoRunnable(this));
	}

	@Override
	TimerTask newTimerTask() {
		return new BlindMoveTimerTask(this);
	}

	@Override
	void showBall() {
		float dx = (mRandom.nextFloat() - 0.5f) * 400;
		float dy = (mRandom.nextFloat() - 0.5f) * 400;
		mAnimationShow = new TranslateAnimation(0, dx, 0, dy);
		mAnimationShow.setDuration(900);
		mAnimationShow.setAnimationListener(new BlindMoveAnimationListener(this));
		mAnimationHide = new TranslateAnimation(dx, 0, dy, 0);
		mAnimationHide.setDuration(900);
		super.showBall();
	}
}
