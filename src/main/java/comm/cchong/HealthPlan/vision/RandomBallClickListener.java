/*
 * Opens the random ball training screen on click by launching VisionTrainRandomBallActivity from
 * the main vision training activity.
 */
package comm.cchong.HealthPlan.vision;

import android.content.Intent;
import android.view.View;

class RandomBallClickListener implements View.OnClickListener {

	final VisionTrainActivity activity;

	RandomBallClickListener(VisionTrainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, VisionTrainRandomBallActivity.class);
		activity.startActivity(intent);
	}

}
