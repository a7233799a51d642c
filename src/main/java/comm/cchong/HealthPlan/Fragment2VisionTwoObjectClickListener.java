/*
 * Opens the two-object vision training screen when its tile on the second health-plan fragment is
 * tapped, starting an explicit intent built from the fragment's activity.
 */
package comm.cchong.HealthPlan;

import android.content.Intent;
import android.view.View;

import comm.cchong.HealthPlan.vision.VisionTrainTwoObjectActivity;

class Fragment2VisionTwoObjectClickListener implements View.OnClickListener {
	final HealthPlanFragment2 fragment;

	Fragment2VisionTwoObjectClickListener(HealthPlanFragment2 healthplanfragment) 
	{
		super();
		fragment = healthplanfragment;
	}

	@Override
	public void onClick(View v) 
	{
		Intent i = new Intent(fragment.getActivity(), VisionTrainTwoObjectActivity.class);
		fragment.startActivity(i);
	}
}
