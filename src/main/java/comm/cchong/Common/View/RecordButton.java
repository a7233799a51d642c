/*
 * A press starts a MediaRecorder writing AMR narrow-band audio to a new file named by the current
 * time. Lifting or cancelling the touch stops and releases the recorder and reports the elapsed
 * seconds. The recorder field doubles as the state: null means nothing is recording, so a release
 * after a failed start reports nothing.
 */
package comm.cchong.Common.View;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import java.io.File;

/**
 * Records a voice message while held down, into a file of the app's cache, and hands the file
 * and its length in seconds to its RecordCallback when let go.
 */
public class RecordButton extends Button {
	private RecordCallback mCallback;
	private MediaRecorder mRecorder;
	private String mFile;
	private long mStartTime;

	public RecordButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setRecordCallback(RecordCallback callback) {
		mCallback = callback;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			startRecord();
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			stopRecord();
		}
		// Every touch is consumed without calling super, so the plain Button click handling never
		// runs.
		return true;
	}

	void startRecord() {
		mFile = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr").getAbsolutePath();
		try {
			mRecorder = new MediaRecorder();
			mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			mRecorder.setOutputFile(mFile);
			mRecorder.prepare();
			mRecorder.start();
			mStartTime = SystemClock.elapsedRealtime();
			setPressed(true);
		} catch (Exception e) {
			mRecorder = null;
		}
	}

	void stopRecord() {
		if (mRecorder == null) {
			return;
		}
		setPressed(false);
		try {
			// When stop throws, the file and its length are still reported below.
			mRecorder.stop();
		} catch (RuntimeException e) {
			// nothing was recorded
		}
		mRecorder.release();
		mRecorder = null;
		// Whole seconds, rounded down: a hold of 2.9 s reports 2.
		int seconds = (int) ((SystemClock.elapsedRealtime() - mStartTime) / 1000);
		if (mCallback != null) {
			mCallback.onFinishedRecord(mFile, seconds);
		}
	}
}
