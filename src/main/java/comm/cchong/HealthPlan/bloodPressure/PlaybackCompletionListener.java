package comm.cchong.HealthPlan.bloodPressure;

import android.media.MediaPlayer;

import comm.cchong.BloodAssistant.data.CoinGainChecker;

/**
 * The guidance has played to its end: the clock stops, the steps can be browsed, and today's exercise is recorded.
 */
class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	final BloodPressTrainExericeActivity activity;

	PlaybackCompletionListener(BloodPressTrainExericeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		activity.stopTimer();
		activity.mbInit = true;
		activity.updateIndicator();
		CoinGainChecker.writeData(activity, "bloodPressTrain1", "1");
	}
}
