/*
 * Runs on its looper's thread and turns what code 1 into a showBall call on the blind-move
 * activity.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Handler;
import android.os.Message;

class BlindMoveHandler extends Handler {

	final VisionTrainBlindMoveActivity activity;

	BlindMoveHandler(VisionTrainBlindMoveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any other what code does nothing here and only reaches the base Handler.
		switch (msg.what) {
		case 1:
			activity.showBall();
			break;
		}
		super.handleMessage(msg);
	}
}
