package comm.cchong.HealthPlan.vision;

import android.os.Bundle;
import android.view.animation.AlphaAnimation;

import java.util.TimerTask;

/**
 * Blink exercise: after the countdown the ball shows at random intervals; each time it does, a cover slides over it
 * again and the user blinks.
 */
public class VisionTrainZayanActivity extends VisionExerciseActivity {
	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		mHandler = new ZayanHandler(this);
		mAnimationShow = new AlphaAnimation(1, 0);
		mAnimationShow.setDuration(500);
		mAnimationShow.setAnimationListener(new FocusShowAnimationListener(this));
		mAnimationHide = new AlphaAnimation(0, 1);
		mAnimationHide.setDuration(500);
	}

	@Override
	String flagKey() {
		return "visionTrain7";
	}

	@Override
	void startCountdown() {
		mHandler.post(new ZayanCountdownStartRunnable(this));
	}

	@Override
	TimerTask newTimerTask() {
		return new ZayanTimerTask(this);
	}

	/** The cover fades off the ball. */
	@Override
	void showBall() {
		if (mbQuit) {
			return;
		}
		mBallCover.setVisibility(android.view.View.VISIBLE);
		mBallCover.startAnimation(mAnimationShow);
	}
}
