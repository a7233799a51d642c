/*
 * Opens the pedometer screen when the bound view on the first health-plan fragment is tapped,
 * putting the boolean extra att as false into the intent before starting it.
 */
package comm.cchong.HealthPlan;

import android.content.Intent;
import android.view.View;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.PedometerActivity;

class FragmentPedometerClickListener implements View.OnClickListener {
	final HealthPlanFragment fragment;

	FragmentPedometerClickListener(HealthPlanFragment healthplanfragment) 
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
