/*
 * Opens LoseWeightTrainExericeActivity when the bound view on the second health-plan fragment is
 * tapped, starting an explicit intent built from that fragment's activity.
 */
package comm.cchong.HealthPlan;

import android.content.Intent;
import android.view.View;

import comm.cchong.HealthPlan.loseWeight.LoseWeightTrainExericeActivity;

class Fragment2LoseWeightClickListener implements View.OnClickListener {
	final HealthPlanFragment2 fragment;

	Fragment2LoseWeightClickListener(HealthPlanFragment2 healthplanfragment) 
	{
		super();
		fragment = healthplanfragment;
	}

	@Override
	public void onClick(View v) 
	{
		Intent i = new Intent(fragment.getActivity(), LoseWeightTrainExericeActivity.class);
		fragment.startActivity(i);
	}
}
