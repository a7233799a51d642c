package comm.cchong.HealthPlan.bloodPressure;

import android.view.View;

/**
 * Opens row 2 of the foot bath and folds the others.
 */
class SelectRow2ClickListener implements View.OnClickListener {
	final BloodPressTrainZhuyuActivity activity;

	SelectRow2ClickListener(BloodPressTrainZhuyuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.mSelected = 2;
		activity.updateItemList();
	}
}
