package comm.cchong.HealthPlan.vision;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;

import comm.cchong.HeartRatePro.R;

/**
 * Close-both-eyes exercise: after the countdown, at random intervals a sound tells the user to open the eyes while a
 * cover fades over the ball, until the user leaves.
 */
public class VisionTrainCloseTwoEyeActivity extends VisionExerciseActivity {
	SoundPool soundPool;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		mAnimationShow = new AlphaAnimation(1, 0);
		mAnimationShow.setDuration(500);
		mAnimationShow.setAnimationListener(new CloseTwoEyeAnimationListener(this));
		mAnimationHide = new AlphaAnimation(0, 1);
		mAnimationHide.setDuration(1000);
		mAnimationHide.setAnimationListener(new CloseTwoEyeRepeatAnimationListener(this));
	}

	@Override
	protected void onStart() {
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		// The first sample loaded gets the id 1 that the loop plays.
		soundPool.load(this, R.raw.cc_ding, 1);
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		soundPool.release();
	}

	@Override
	String flagKey() {
		return "visionTrain8";
	}

	@Override
	void startCountdown() {
		mHandler.post(new CloseTwoEyeCountdownTwoRunnable(this));
	}
}
