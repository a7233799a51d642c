/*
 * Runs a stepped exercise screen in which mTitleID selects each step's title, image and text, and
 * previous/next buttons appear according to that step. The first onStart posts playback one second
 * later. playContent plays a language-specific audio asset and starts a one-second timer; onPause,
 * onStop and onDestroy then pause the player, stop the timer and release the player. A full wake
 * lock is held from onResume to onPause. The handler, timer task, playback runnable, completion
 * listener and both button listeners are each given this activity.
 */
package comm.cchong.HealthPlan.bloodPressure;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennonex.cardioface.camera.views.ArcView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.Common.BaseActivity.CCDoctorActivity40;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.FullScreen;
import comm.cchong.HeartRatePro.R;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

@ContentView(id = R.layout.activity_blood_pressure_exerice)
@FullScreen
public class BloodPressTrainExericeActivity extends CCDoctorActivity40 {

	/**
	 * The arc's start stays at -90 degrees. playContent resets its end to -89, so each playback
	 * begins with a one-degree span.
	 */
	ArcView mClock;
	/**
	 * While false, updateIndicator hides both navigation buttons whatever the current step.
	 */
	boolean mbInit = false;

	private TextView mTrainTxt;
	private TextView mTrainTitle;

	private ImageView mBall;

	private View mPre;
	private View mNext;

	TextView mTimeBack;

	MediaPlayer mediaPlayer = null;

	/**
	 * Current step. updateStepInfo handles 1 to 10, and updateIndicator treats values below 2 as
	 * the first step and values above 9 as the last.
	 */
	int mTitleID = 1;

	/**
	 * Set true in onPause and false in onStart, so it stays true from a pause until the next
	 * start.
	 */
	boolean mbQuit = false;
	/**
	 * The timer and its task are created and discarded together. A cancelled Timer or TimerTask
	 * cannot be scheduled again, so stopTimer nulls both and startTimer builds fresh ones.
	 */
	private Timer mTimer = null;
	private TimerTask mTimerTask = null;
	/**
	 * Reset to 0 by playContent and by onStop.
	 */
	int mNumber = 0;

	/**
	 * Acquired in onResume and released then nulled in onPause.
	 */
	private android.os.PowerManager.WakeLock mWakeLock = null;

	Handler mHandler = new UiUpdateHandler(this);

	/**
	 * Returns 55 when isLanguageCN is true and 29 otherwise. This is the same test playContent
	 * uses to pick its audio asset.
	 */
	final int getSndLenth() {
		return BloodApp.getInstance().isLanguageCN() ? 55 : 29;
	}

	/**
	 * Schedules the tick task on the Timer's background thread, first after 1000 ms and then every
	 * 1000 ms. Timer.schedule throws IllegalStateException for a task that is already scheduled or
	 * cancelled, or for a cancelled timer. That case is only logged, so calling this twice without
	 * stopTimer leaves the single existing schedule running.
	 */
	private void startTimer() {
		if (mTimer == null) {
			mTimer = new Timer();
		}
		if (mTimerTask == null) {
			mTimerTask = new TimerTickTask(this);
		}
		if (mTimer != null && mTimerTask != null) {
			try {
				mTimer.schedule(mTimerTask, 1000, 1000);
			} catch (IllegalStateException e) {
				Log.e("mTimer.schedule", "task.isScheduled");
			}
		}
	}

	/**
	 * Cancels and nulls whichever of the pair exists. With nothing running it does nothing, which
	 * lets playContent, onPause and onStop call it unconditionally.
	 */
	final void stopTimer() {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		if (mTimerTask != null) {
			mTimerTask.cancel();
			mTimerTask = null;
		}
	}

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);

		mBall = (ImageView) findViewById(R.id.cc_ball);
		mClock = (ArcView) findViewById(R.id.arcview_vision);
		mTimeBack = (TextView) findViewById(R.id.cc_time_dao);

		mPre = findViewById(R.id.cc_pre);
		mNext = findViewById(R.id.cc_next);

		// updateStepInfo below runs updateIndicator, which sets both buttons again from mTitleID
		// and mbInit.
		mPre.setVisibility(View.INVISIBLE);
		mTrainTxt = (TextView) findViewById(R.id.cc_ball_text);
		mTrainTitle = (TextView) findViewById(R.id.cc_ball_title);
		// The arc spans -90 to -89 degrees until playback begins.
		mClock.setDegreeFrom(-90);
		mClock.setDegreeTo(-89);
		// Must follow the findViewById calls above, because it writes into those views.
		updateStepInfo();

		mPre.setOnClickListener(new PreviousClickListener(this));
		mNext.setOnClickListener(new NextClickListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();

		mbQuit = true;

		// The player is only paused, not released, so a later onStart can resume it with start().
		if (mediaPlayer != null) {
			mediaPlayer.pause();
		}
		stopTimer();

		// An exception from release is printed, and the field is nulled only when release
		// succeeds.
		if (mWakeLock != null) {
			try {
				mWakeLock.release();
				mWakeLock = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume creates a new full wake lock that also turns the screen on when acquired.
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK
				| PowerManager.ACQUIRE_CAUSES_WAKEUP, "Locked");
		mWakeLock.acquire();
	}

	@Override
	public void onStart() {
		super.onStart();
		mbQuit = false;
		// With no player yet, playback is posted one second later on a Handler tied to this
		// thread. Later starts resume the paused player instead.
		if (mediaPlayer == null) {

			Handler handler = new Handler();
			handler.postDelayed(new StartPlaybackRunnable(this), 1000);

		} else {
			mediaPlayer.start();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// The timer stops here but the player is kept; onDestroy is where it is released.
		stopTimer();
		mNumber = 0;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	/**
	 * Resets the arc and counter and stops any running timer before building the new player, so
	 * ticks from an earlier run stop first.
	 */
	public void playContent() {
		AssetManager assetManager = getAssets();
		mClock.setDegreeTo(-89);
		mClock.invalidate();

		mNumber = 0;
		stopTimer();

		updateIndicator();

		try {
			// snd/cc_1234.mp3 is used when isLanguageCN is true, and snd/cc_1234_en.mp3 otherwise.
			AssetFileDescriptor afd = null;
			if (BloodApp.getInstance().isLanguageCN()) {
				afd = assetManager.openFd("snd/cc_1234.mp3");
			} else {
				afd = assetManager.openFd("snd/cc_1234_en.mp3");
			}
			// An earlier player is released before the field is replaced, freeing its native
			// resources.
			if (mediaPlayer != null) {
				mediaPlayer.release();
			}
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(afd.getFileDescriptor(),
					afd.getStartOffset(), afd.getLength());
			// The player no longer needs afd once setDataSource has taken its descriptor, offset
			// and length.
			afd.close();
			// prepare() is synchronous, so playback and the one-second timer start together just
			// below.
			mediaPlayer.prepare();
			mediaPlayer.start();
			startTimer();
			mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(
					this));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * For example, mTitleID 1 shows only next, 10 shows only previous and 5 shows both. If mbInit
	 * is false, both buttons end up hidden whatever the step.
	 */
	public void updateIndicator() {
		if (this.mTitleID<2) {
			mPre.setVisibility(View.INVISIBLE);
			mNext.setVisibility(View.VISIBLE);
		} else if (this.mTitleID>9) {
			mPre.setVisibility(View.VISIBLE);
			mNext.setVisibility(View.INVISIBLE);
		} else {
			mPre.setVisibility(View.VISIBLE);
			mNext.setVisibility(View.VISIBLE);
		}
		if (!mbInit) {
			mPre.setVisibility(View.INVISIBLE);
			mNext.setVisibility(View.INVISIBLE);
		}
		mPre.invalidate();
		mNext.invalidate();
	}

	/**
	 * Maps mTitleID values 1 to 10 onto the matching title string, drawable and long text. Any
	 * other value leaves the three views unchanged, but they are still redrawn and the buttons
	 * refreshed.
	 */
	public void updateStepInfo() {
		if (mTitleID == 1) {
			mTrainTitle
					.setText(getResources().getString(R.string.cc_train_bloodpress_1));
			mBall.setImageResource(R.drawable.blood_pressure_ex1);
			mTrainTxt.setText(getResources().getString(R.string.cc_train_bloodpress_1_long));
		} else if (mTitleID == 2) {
			mTrainTitle
					.setText(getResources().getString(R.string.cc_train_bloodpress_2));
			mBall.setImageResource(R.drawable.blood_pressure_ex2);
			mTrainTxt.setText(getResources().getString(R.string.cc_train_bloodpress_2_long));
		} else if (mTitleID == 3) {
			mTrainTitle
					.setText(getResources().getString(R.string.cc_train_bloodpress_3));
			mBall.setImageResource(R.drawable.blood_pressure_ex3);
			mTrainTxt.setText(getResources().getString(R.string.cc_train_bloodpress_3_long));
		} else if (mTitleID == 4) {
			mTrainTitle
					.setText(getResources().getString(R.string.cc_train_bloodpress_4));
			mBall.setImageResource(R.drawable.blood_pressure_ex4);
			mTrainTxt.setText(getResources().getString(R.string.cc_train_bloodpress_4_long));
		} else if (mTitleID == 5) {
			mTrainTitle
					.setText(getResources().getString(R.string.cc_train_bloodpress_5));
			mBall.setImageResource(R.drawable.blood_pressure_ex5);
			mTrainTxt.setText(getResources().getString(R.string.cc_train_bloodpress_5_long));
		} else if (mTitleID == 6) {
			mTrainTitle
					.setText(getResources().getString(R.string.cc_train_bloodpress_6));
			mBall.setImageResource(R.drawable.blood_pressure_ex6);
			mTrainTxt.setText(getResources().getString(R.string.cc_train_bloodpress_6_long));
		} else if (mTitleID == 7) {
			mTrainTitle
					.setText(getResources().getString(R.string.cc_train_bloodpress_7));
			mBall.setImageResource(R.drawable.blood_pressure_ex7);
			mTrainTxt.setText(getResources().getString(R.string.cc_train_bloodpress_7_long));
		} else if (mTitleID == 8) {
			mTrainTitle
					.setText(getResources().getString(R.string.cc_train_bloodpress_8));
			mBall.setImageResource(R.drawable.blood_pressure_ex8);
			mTrainTxt.setText(getResources().getString(R.string.cc_train_bloodpress_8_long));
		} else if (mTitleID == 9) {
			mTrainTitle
					.setText(getResources().getString(R.string.cc_train_bloodpress_9));
			mBall.setImageResource(R.drawable.blood_pressure_ex9);
			mTrainTxt.setText(getResources().getString(R.string.cc_train_bloodpress_9_long));
		} else if (mTitleID == 10) {
			mTrainTitle
					.setText(getResources().getString(R.string.cc_train_bloodpress_10));
			mBall.setImageResource(R.drawable.blood_pressure_ex10);
			mTrainTxt.setText(getResources().getString(R.string.cc_train_bloodpress_10_long));
		} 

		mTrainTitle.invalidate();
		mBall.invalidate();
		mTrainTxt.invalidate();
		updateIndicator();
	}

}
