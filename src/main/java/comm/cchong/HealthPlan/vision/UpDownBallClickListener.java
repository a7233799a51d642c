/*
 * Opens the up-down ball training screen on click by launching VisionTrainUpDownBallActivity from
 * the main vision training activity.
 */
package comm.cchong.HealthPlan.vision;

import android.content.Intent;
import android.view.View;

class UpDownBallClickListener implements View.OnClickListener {

	final VisionTrainActivity activity;

	UpDownBallClickListener(VisionTrainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, VisionTrainUpDownBallActivity.class);
		activity.startActivity(intent);
	}
}
