/*
 * Click handler that starts VisionTrainLeftRightBallActivity from MyTaskActivity with an explicit
 * Intent.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Intent;
import android.view.View;

import comm.cchong.HealthPlan.vision.VisionTrainLeftRightBallActivity;

class LeftRightBallTrainClickListener implements View.OnClickListener {

	final MyTaskActivity activity;
	
	LeftRightBallTrainClickListener(MyTaskActivity act) {
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		// The Intent carries no extras; the stored activity is its Context.
		Intent intent = new Intent(activity, VisionTrainLeftRightBallActivity.class);
		activity.startActivity(intent);
	}

}
