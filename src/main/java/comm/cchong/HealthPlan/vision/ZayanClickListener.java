/*
 * Opens the Zayan training screen on click by launching VisionTrainZayanActivity from the main
 * vision training activity.
 */
package comm.cchong.HealthPlan.vision;

import android.content.Intent;
import android.view.View;

class ZayanClickListener implements View.OnClickListener {

	final VisionTrainActivity activity;

	ZayanClickListener(VisionTrainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, VisionTrainZayanActivity.class);
		activity.startActivity(intent);
	}

}
