/*
 * Click listener that opens VisionTrainZayanActivity. The stored fragment supplies its host
 * activity as the Intent's context, and the activity is launched through the fragment's
 * startActivity.
 */
package comm.cchong.HealthPlan;

import android.content.Intent;
import android.view.View;

import comm.cchong.HealthPlan.vision.VisionTrainZayanActivity;

class OpenZayanListener implements View.OnClickListener
{

    final HealthPlanFragment2 fragment;

    OpenZayanListener(HealthPlanFragment2 fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(this.fragment.getActivity(), VisionTrainZayanActivity.class);
        fragment.startActivity(intent);
    }
}
