/*
 * Click listener that opens BloodPressTrainExericeActivity. It builds the Intent from the stored
 * fragment's host activity and then launches it through the fragment's own startActivity call.
 */
package comm.cchong.HealthPlan;

import android.content.Intent;
import android.view.View;

import comm.cchong.HealthPlan.bloodPressure.BloodPressTrainExericeActivity;

class OpenBloodPressExerciseListener implements View.OnClickListener
{
    final HealthPlanFragment2 fragment;
    OpenBloodPressExerciseListener(HealthPlanFragment2 fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent2 = new Intent(this.fragment.getActivity(), BloodPressTrainExericeActivity.class);
        fragment.startActivity(intent2);
    }
}
