/*
 * Opens the left-right ball training screen on click by launching VisionTrainLeftRightBallActivity
 * from the main vision training activity.
 */
package comm.cchong.HealthPlan.vision;

import android.content.Intent;
import android.view.View;

class LeftRightBallClickListener implements View.OnClickListener {

	final VisionTrainActivity activity;

	LeftRightBallClickListener(VisionTrainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, VisionTrainLeftRightBallActivity.class);
		activity.startActivity(intent);
	}
}
