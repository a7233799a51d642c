/*
 * Opens the two-object training screen on click by launching VisionTrainTwoObjectActivity from the
 * main vision training activity.
 */
package comm.cchong.HealthPlan.vision;

import android.content.Intent;
import android.view.View;

class TwoObjectClickListener implements View.OnClickListener {

	final VisionTrainActivity activity;

	TwoObjectClickListener(VisionTrainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, VisionTrainTwoObjectActivity.class);
		activity.startActivity(intent);
	}

}
