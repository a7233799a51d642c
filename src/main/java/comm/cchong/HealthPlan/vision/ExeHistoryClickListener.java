/*
 * Opens the vision exercise history screen on click by launching VisionExeHistory from the main
 * vision training activity.
 */
package comm.cchong.HealthPlan.vision;

import android.content.Intent;
import android.view.View;

class ExeHistoryClickListener implements View.OnClickListener {

	final VisionTrainActivity activity;

	ExeHistoryClickListener(VisionTrainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, VisionExeHistory.class);
		activity.startActivity(intent);
	}

}
