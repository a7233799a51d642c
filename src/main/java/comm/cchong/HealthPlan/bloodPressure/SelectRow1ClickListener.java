package comm.cchong.HealthPlan.bloodPressure;

import android.view.View;

/**
 * Opens row 1 of the foot bath and folds the others.
 */
class SelectRow1ClickListener implements View.OnClickListener {
	final BloodPressTrainZhuyuActivity activity;

	SelectRow1ClickListener(BloodPressTrainZhuyuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.mSelected = 1;
		activity.updateItemList();
	}
}
