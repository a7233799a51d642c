/*
 * Click listener that opens the VisionExeHistory screen. The stored fragment supplies its host
 * activity as the Intent's context, and the screen is launched through the fragment's
 * startActivity.
 */
package comm.cchong.HealthPlan;

import android.content.Intent;
import android.view.View;

import comm.cchong.HealthPlan.vision.VisionExeHistory;

class OpenVisionHistoryListener implements View.OnClickListener
{
    final HealthPlanFragment2 fragment;
    OpenVisionHistoryListener(HealthPlanFragment2 fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(this.fragment.getActivity(), VisionExeHistory.class);
        fragment.startActivity(intent);
    }
}
