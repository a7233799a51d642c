/*
 * Opens the pedometer screen when the bound view on the second health-plan fragment is tapped,
 * putting the boolean extra att as false into the intent before starting it.
 */
package comm.cchong.HealthPlan;

import android.content.Intent;
import android.view.View;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.PedometerActivity;

class Fragment2PedometerClickListener implements View.OnClickListener {
	final HealthPlanFragment2 fragment;

	Fragment2PedometerClickListener(HealthPlanFragment2 healthplanfragment) 
	{
		super();
		fragment = healthplanfragment;
	}

	@Override
	public void onClick(View v) 
	{
		Intent i = new Intent(fragment.getActivity(), PedometerActivity.class);
		i.putExtra("att", false);
		fragment.startActivity(i);
	}
}
