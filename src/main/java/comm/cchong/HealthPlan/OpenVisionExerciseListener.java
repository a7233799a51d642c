/*
 * Click listener that opens VisionTrainExericeActivity. The stored fragment supplies its host
 * activity as the Intent's context, and the activity is launched through the fragment's own
 * startActivity.
 */
package comm.cchong.HealthPlan;

import android.content.Intent;
import android.view.View;

import comm.cchong.HealthPlan.vision.VisionTrainExericeActivity;

class OpenVisionExerciseListener implements View.OnClickListener
{

    final HealthPlanFragment2 fragment;

    OpenVisionExerciseListener(HealthPlanFragment2 fragment)
    {
        this.fragment = fragment;
    }

    @Override public void onClick(View view)
    {
        Intent intent = new Intent(this.fragment.getActivity(), VisionTrainExericeActivity.class);
        fragment.startActivity(intent);

    }
}
