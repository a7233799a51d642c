package comm.cchong.HealthPlan.vision;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.HeartRatePro.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The frame of a vision exercise: a countdown from 2, then the exercise's loop (its timer ticks or its animations)
 * until the user leaves. One that runs its whole time records its daily flag ("visionTrain1".."visionTrain9") in the
 * record store; leaving before that records nothing.
 */
public abstract class VisionExerciseActivity extends CCSupportActivity {
	/** How long an exercise runs before it counts as done. */
	static final long EXERCISE_MILLIS = 60000;

	TextView mTimeBack;
	View mBall;
	View mBallCover;
	Animation mAnimationShow;
	Animation mAnimationHide;
	boolean mbQuit;
	Handler mHandler = new Handler();
	private final Handler mMainHandler = new Handler();
	private Timer mTimer;
	private final Runnable mDone = new Runnable() {
		@Override
		public void run() {
			finishExercise();
		}
	};

	/** The daily flag this exercise records. */
	abstract String flagKey();

	/** Counts down from 2, one a second, then starts the timer that shows the ball's move every two seconds. */
	void startCountdown() {
		countdown(2);
	}

	private void countdown(final int second) {
		mTimeBack.setText(String.valueOf(second));
		if (second == 0) {
			if (!mbQuit) {
				startTimer();
			}
			return;
		}
		mMainHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				countdown(second - 1);
			}
		}, 1000);
	}

	/** The task the timer runs every two seconds: by default the ball's next move, on the UI thread. */
	TimerTask newTimerTask() {
		return new TimerTask() {
			@Override
			public void run() {
				mMainHandler.post(new Runnable() {
					@Override
					public void run() {
						showBall();
					}
				});
			}
		};
	}

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		setContentView(R.layout.activity_vision_exercise);
		// The title bar, as the other screens have it, with the exercise's title (its label in the manifest).
		setTitle(String.valueOf(getTitle()));
		mTimeBack = (TextView) findViewById(R.id.cc_time_dao);
		mBall = findViewById(R.id.cc_ball);
		mBallCover = findViewById(R.id.cc_ball_cover);
	}

	@Override
	protected void onStart() {
		super.onStart();
		mbQuit = false;
		startCountdown();
		mMainHandler.postDelayed(mDone, EXERCISE_MILLIS);
	}

	@Override
	protected void onStop() {
		super.onStop();
		mbQuit = true;
		mMainHandler.removeCallbacksAndMessages(null);
		stopTimer();
	}

	void startTimer() {
		if (mTimer == null) {
			mTimer = new Timer();
			mTimer.schedule(newTimerTask(), 0, 2000);
		}
	}

	final void stopTimer() {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
	}

	/** The ball shows with the show animation (whose listener goes on with the loop). */
	void showBall() {
		if (mbQuit) {
			return;
		}
		mBall.setVisibility(View.VISIBLE);
		mBall.startAnimation(mAnimationShow);
	}

	private void finishExercise() {
		if (mbQuit) {
			return;
		}
		mbQuit = true;
		stopTimer();
		mBall.clearAnimation();
		mBallCover.clearAnimation();
		mTimeBack.setText(getString(R.string.cc_train_done));
		CoinGainChecker.writeData(this, flagKey(), "1");
	}
}
