package comm.cchong.HealthPlan.vision;

import android.os.Message;

import java.util.TimerTask;

class BlindMoveTimerTask extends TimerTask {

	final VisionTrainBlindMoveActivity activity;

	BlindMoveTimerTask(VisionTrainBlindMoveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// ask the UI thread handler to show the ball
		Message message = new Message();
		// Views may change only on the UI thread. The value 1 must match case 1 in
		// BlindMoveHandler.
		message.what = 1;
		activity.mHandler.sendMessage(message);
	}
}
