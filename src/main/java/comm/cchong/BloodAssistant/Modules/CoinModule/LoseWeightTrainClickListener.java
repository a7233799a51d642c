/*
 * Click handler that records a JIANFEI usage through MyTaskActivity.reportUsage and then starts
 * LoseWeightTrainExericeActivity.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Intent;
import android.view.View;

import comm.cchong.HealthPlan.loseWeight.LoseWeightTrainExericeActivity;

class LoseWeightTrainClickListener implements View.OnClickListener {

	final MyTaskActivity activity;
	
	LoseWeightTrainClickListener(MyTaskActivity act) {
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		// Usage is reported before the screen starts, so it is recorded even if the start fails.
		activity.reportUsage(ModuleTypes.JIANFEI);
		Intent intent = new Intent(activity, LoseWeightTrainExericeActivity.class);
		activity.startActivity(intent);
	}

}
