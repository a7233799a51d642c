/*
 * Opens the blind-move training screen on click by launching VisionTrainBlindMoveActivity from the
 * main vision training activity.
 */
package comm.cchong.HealthPlan.vision;

import android.content.Intent;
import android.view.View;

class BlindMoveClickListener implements View.OnClickListener {

	final VisionTrainActivity activity;

	BlindMoveClickListener(VisionTrainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, VisionTrainBlindMoveActivity.class);
		activity.startActivity(intent);
	}

}
