/*
 * Opens the up-down ball vision training screen when its tile on the second health-plan fragment
 * is tapped, starting an explicit intent built from the fragment's activity.
 */
package comm.cchong.HealthPlan;

import android.content.Intent;
import android.view.View;

import comm.cchong.HealthPlan.vision.VisionTrainUpDownBallActivity;

class Fragment2VisionUpDownBallClickListener implements View.OnClickListener {
	final HealthPlanFragment2 fragment;

	Fragment2VisionUpDownBallClickListener(HealthPlanFragment2 healthplanfragment) 
	{
		super();
		fragment = healthplanfragment;
	}

	@Override
	public void onClick(View v) 
	{
		Intent i = new Intent(fragment.getActivity(), VisionTrainUpDownBallActivity.class);
		fragment.startActivity(i);
	}
}
