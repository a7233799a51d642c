/*
 * Click handler that starts VisionTrainRandomBallActivity from MyTaskActivity with an explicit
 * Intent.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Intent;
import android.view.View;

import comm.cchong.HealthPlan.vision.VisionTrainRandomBallActivity;

class RandomBallTrainClickListener implements View.OnClickListener {

	final MyTaskActivity activity;
	
	RandomBallTrainClickListener(MyTaskActivity act) {
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		// The Intent carries no extras; the stored activity is its Context.
		Intent intent = new Intent(activity, VisionTrainRandomBallActivity.class);
		activity.startActivity(intent);
	}

}
