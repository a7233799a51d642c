/*
 * Opens the focus training screen on click by launching VisionTrainFocusActivity from the main
 * vision training activity.
 */
package comm.cchong.HealthPlan.vision;

import android.content.Intent;
import android.view.View;

class FocusClickListener implements View.OnClickListener {

	final VisionTrainActivity activity;

	FocusClickListener(VisionTrainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, VisionTrainFocusActivity.class);
		activity.startActivity(intent);
	}

}
