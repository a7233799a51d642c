/*
 * Moves the exercise screen one step forward by raising its shared step index, then has it redraw
 * that step.
 */
package comm.cchong.HealthPlan.bloodPressure;

import android.view.View;

/**
 * Shows the next step.
 */
class NextClickListener implements View.OnClickListener {
	final BloodPressTrainExericeActivity activity;

	NextClickListener(BloodPressTrainExericeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		++activity.mTitleID;
		activity.updateStepInfo();
	}
}
