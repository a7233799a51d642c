/*
 * Moves the exercise screen one step back by lowering its shared step index, then has the screen
 * redraw that step.
 */
package comm.cchong.HealthPlan.bloodPressure;

import android.view.View;

/**
 * Shows the step before.
 */
class PreviousClickListener implements View.OnClickListener {
	final BloodPressTrainExericeActivity activity;

	PreviousClickListener(BloodPressTrainExericeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		--activity.mTitleID;
		activity.updateStepInfo();
	}
}
