package comm.cchong.HealthPlan.bloodPressure;

import java.util.TimerTask;

/**
 * One second of the guidance has played: counts it and tells the UI thread.
 */
class TimerTickTask extends TimerTask {
	final BloodPressTrainExericeActivity activity;

	TimerTickTask(BloodPressTrainExericeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		++activity.mNumber;
		activity.mHandler.sendEmptyMessage(0);
	}
}
