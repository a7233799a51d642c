/*
 * Starts XinliTrainActivity with an explicit intent built from the health-plan fragment's activity
 * whenever the bound view is tapped.
 */
package comm.cchong.HealthPlan;

import android.content.Intent;
import android.view.View;

import comm.cchong.HealthPlan.xinli.XinliTrainActivity;

class XinliTrainClickListener implements View.OnClickListener {

	final HealthPlanFragment fragment;
	
	XinliTrainClickListener(HealthPlanFragment healthplanfragment) 
	{
		super();
		fragment = healthplanfragment;
	}

	@Override
	public void onClick(View v) 
	{
		Intent i = new Intent(fragment.getActivity(), XinliTrainActivity.class);
		fragment.startActivity(i);
	}
}
