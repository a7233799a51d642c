package comm.cchong.HealthPlan.bloodPressure;

import android.os.Handler;
import android.os.Message;

/**
 * Each timer tick on the UI thread: the clock's arc grows with the seconds played, and the seconds left count down.
 */
class UiUpdateHandler extends Handler {
	final BloodPressTrainExericeActivity activity;

	UiUpdateHandler(BloodPressTrainExericeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		int length = activity.getSndLenth();
		int played = Math.min(activity.mNumber, length);
		activity.mClock.setDegreeTo(-90 + 360 * played / length);
		activity.mClock.invalidate();
		activity.mTimeBack.setText(String.valueOf(length - played));
	}
}
