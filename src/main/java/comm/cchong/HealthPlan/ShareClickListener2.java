/*
 * Click listener that hands the clicked view to the fragment's gotoShareApp method and does
 * nothing else.
 */
package comm.cchong.HealthPlan;

import android.view.View;

class ShareClickListener2 implements View.OnClickListener
{
    final HealthPlanFragment2 fragment;

    ShareClickListener2(HealthPlanFragment2 fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        fragment.gotoShareApp(v);
    }
}
