/*
 * Opens the blood-pressure training screen when the bound view is tapped, building an explicit
 * intent from the host fragment's activity and starting it through that fragment.
 */
package comm.cchong.HealthPlan;

import android.content.Intent;
import android.view.View;

import comm.cchong.HealthPlan.bloodPressure.BloodPressureTrainActivity;

class BloodPressureTrainClickListener implements View.OnClickListener {

	final HealthPlanFragment fragment;
	
	BloodPressureTrainClickListener(HealthPlanFragment healthplanfragment) 
	{
		super();
		fragment = healthplanfragment;
	}

	@Override
	public void onClick(View v) 
	{
		Intent i = new Intent(fragment.getActivity(), BloodPressureTrainActivity.class);
		fragment.startActivity(i);
	}
}
