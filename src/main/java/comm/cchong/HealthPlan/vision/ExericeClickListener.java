/*
 * Opens the vision exercise screen on click by launching VisionTrainExericeActivity from the main
 * vision training activity.
 */
package comm.cchong.HealthPlan.vision;

import android.content.Intent;
import android.view.View;

class ExericeClickListener implements View.OnClickListener {

	final VisionTrainActivity activity;

	ExericeClickListener(VisionTrainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, VisionTrainExericeActivity.class);
		activity.startActivity(intent);
		
	}

}
