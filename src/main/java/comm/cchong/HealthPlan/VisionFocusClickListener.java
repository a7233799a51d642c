/*
 * Opens the focus vision-training screen when its tile on the second health-plan fragment is
 * tapped, starting an explicit intent built from that fragment's activity.
 */
package comm.cchong.HealthPlan;

import android.content.Intent;
import android.view.View;

import comm.cchong.HealthPlan.vision.VisionTrainFocusActivity;

class VisionFocusClickListener implements View.OnClickListener {
	final HealthPlanFragment2 fragment;

	VisionFocusClickListener(HealthPlanFragment2 healthplanfragment) 
	{
		super();
		fragment = healthplanfragment;
	}

	@Override
	public void onClick(View v) 
	{
		Intent i = new Intent(fragment.getActivity(), VisionTrainFocusActivity.class);
		fragment.startActivity(i);
	}
}
