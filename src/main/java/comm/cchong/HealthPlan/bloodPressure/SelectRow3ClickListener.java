package comm.cchong.HealthPlan.bloodPressure;

import android.view.View;

/**
 * Opens row 3 of the foot bath and folds the others.
 */
class SelectRow3ClickListener implements View.OnClickListener {
	final BloodPressTrainZhuyuActivity activity;

	SelectRow3ClickListener(BloodPressTrainZhuyuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.mSelected = 3;
		activity.updateItemList();
	}
}
