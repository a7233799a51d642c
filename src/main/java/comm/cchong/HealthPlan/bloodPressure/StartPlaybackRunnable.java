package comm.cchong.HealthPlan.bloodPressure;

/**
 * Starts the spoken guidance, unless the screen was left meanwhile.
 */
class StartPlaybackRunnable implements Runnable {
	final BloodPressTrainExericeActivity activity;

	StartPlaybackRunnable(BloodPressTrainExericeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (!activity.mbQuit) {
			activity.playContent();
		}
	}
}
