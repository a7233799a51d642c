/*
 * Click handler that starts BloodPressTrainExericeActivity from MyTaskActivity with an explicit
 * Intent.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Intent;
import android.view.View;

import comm.cchong.HealthPlan.bloodPressure.BloodPressTrainExericeActivity;

class BloodPressTrainClickListener implements View.OnClickListener {

	final MyTaskActivity activity;
	
	BloodPressTrainClickListener(MyTaskActivity act) {
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		// The Intent carries no extras; the activity is both its Context and the caller of
		// startActivity.
		Intent intent = new Intent(activity, BloodPressTrainExericeActivity.class);
		activity.startActivity(intent);
	}

}
