/*
 * Click listener that starts VisionTrainActivity with an explicit intent from its
 * VisionColorGameResultActivity; the clicked view is ignored, and the result screen is not
 * finished.
 */
package comm.cchong.Measure.vision;

import android.content.Intent;
import android.view.View;

import comm.cchong.HealthPlan.vision.VisionTrainActivity;

/**
 * Opens the vision training, to do its exercises.
 */
class GotoExeClickListener implements View.OnClickListener {
	final VisionColorGameResultActivity activity;

	GotoExeClickListener(VisionColorGameResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, VisionTrainActivity.class));
	}
}
