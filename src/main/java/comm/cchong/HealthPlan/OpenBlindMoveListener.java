/*
 * Click listener that opens VisionTrainBlindMoveActivity. The stored fragment supplies its host
 * activity as the Intent's context, and the activity is launched through the fragment's own
 * startActivity.
 */
package comm.cchong.HealthPlan;

import android.content.Intent;
import android.view.View;

import comm.cchong.HealthPlan.vision.VisionTrainBlindMoveActivity;

class OpenBlindMoveListener implements View.OnClickListener
{
    final HealthPlanFragment2 fragment;

    OpenBlindMoveListener(HealthPlanFragment2 fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(this.fragment.getActivity(), VisionTrainBlindMoveActivity.class);
        fragment.startActivity(intent);
    }
}
