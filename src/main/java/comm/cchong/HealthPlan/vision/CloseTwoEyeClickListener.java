/*
 * Opens the close-two-eye training screen on click by launching VisionTrainCloseTwoEyeActivity
 * from the main vision training activity.
 */
package comm.cchong.HealthPlan.vision;

import android.content.Intent;
import android.view.View;

class CloseTwoEyeClickListener implements View.OnClickListener {

	final VisionTrainActivity activity;

	CloseTwoEyeClickListener(VisionTrainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, VisionTrainCloseTwoEyeActivity.class);
		activity.startActivity(intent);
	}

}
