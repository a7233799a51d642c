package comm.cchong.HealthPlan.bloodPressure;

import android.view.View;

/**
 * Opens row 4 of the foot bath and folds the others.
 */
class SelectRow4ClickListener implements View.OnClickListener {
	final BloodPressTrainZhuyuActivity activity;

	SelectRow4ClickListener(BloodPressTrainZhuyuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.mSelected = 4;
		activity.updateItemList();
	}
}
