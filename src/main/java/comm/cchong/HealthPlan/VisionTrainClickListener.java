/*
 * Opens the vision training screen when the bound view is tapped, starting an explicit intent
 * built from the health-plan fragment's activity through that fragment.
 */
package comm.cchong.HealthPlan;

import android.content.Intent;
import android.view.View;

import comm.cchong.HealthPlan.vision.VisionTrainActivity;

class VisionTrainClickListener implements View.OnClickListener {
	final HealthPlanFragment fragment;

	VisionTrainClickListener(HealthPlanFragment healthplanfragment) 
	{
		super();
		fragment = healthplanfragment;
	}

	@Override
	public void onClick(View v) 
	{
		Intent i = new Intent(fragment.getActivity(), VisionTrainActivity.class);
		fragment.startActivity(i);
	}
}
