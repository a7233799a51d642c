/*
 * Click handler that records a PASSOMETER usage through reportUsage, then starts PedometerActivity
 * with the boolean extra "att" set to false.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Intent;
import android.view.View;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.PedometerActivity;

class PedometerClickListener implements View.OnClickListener {

	final MyTaskActivity activity;
	
	PedometerClickListener(MyTaskActivity act) {
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		// Reporting comes first, so the usage is recorded before the new screen starts.
		activity.reportUsage(ModuleTypes.PASSOMETER);
		Intent i = new Intent(activity, PedometerActivity.class);
		i.putExtra("att", false);
		activity.startActivity(i);
	}

}
