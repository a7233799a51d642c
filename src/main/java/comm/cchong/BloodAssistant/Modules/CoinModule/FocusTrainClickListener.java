/*
 * Click handler that starts VisionTrainFocusActivity from MyTaskActivity with an explicit Intent.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Intent;
import android.view.View;

import comm.cchong.HealthPlan.vision.VisionTrainFocusActivity;

class FocusTrainClickListener implements View.OnClickListener {

	final MyTaskActivity activity;
	
	FocusTrainClickListener(MyTaskActivity act) {
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		// No extras are put on the Intent, so the training screen starts with its defaults.
		Intent intent = new Intent(activity, VisionTrainFocusActivity.class);
		activity.startActivity(intent);
	}

}
