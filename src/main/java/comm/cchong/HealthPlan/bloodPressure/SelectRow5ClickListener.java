package comm.cchong.HealthPlan.bloodPressure;

import android.view.View;

/**
 * Opens row 5 of the foot bath and folds the others.
 */
class SelectRow5ClickListener implements View.OnClickListener {
	final BloodPressTrainZhuyuActivity activity;

	SelectRow5ClickListener(BloodPressTrainZhuyuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.mSelected = 5;
		activity.updateItemList();
	}
}
