/*
 * Forwards a tap on the bound view to the health-plan fragment's gotoShareApp, passing the tapped
 * view along.
 */
package comm.cchong.HealthPlan;

import android.view.View;

class ShareClickListener implements View.OnClickListener {

	final HealthPlanFragment fragment;
	
	ShareClickListener(HealthPlanFragment healthplanfragment) 
	{
		super();
		fragment = healthplanfragment;
	}

	@Override
	public void onClick(View v) 
	{
		fragment.gotoShareApp(v);
	}
}
