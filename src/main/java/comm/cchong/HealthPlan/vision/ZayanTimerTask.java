package comm.cchong.HealthPlan.vision;

import android.os.Message;

import java.util.TimerTask;

class ZayanTimerTask extends TimerTask {

	final VisionTrainZayanActivity activity;

	ZayanTimerTask(VisionTrainZayanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// ask the UI thread handler to show the ball
		Message message = new Message();
		// Timer threads may not touch views. This code must match case 1 in ZayanHandler.
		message.what = 1;
		activity.mHandler.sendMessage(message);

	}

}
