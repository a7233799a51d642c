/*
 * Advances FastMeasureActivity by one step: mStep is incremented in place and then passed to
 * gotoStep, so step 4 becomes step 5. No upper bound is checked here.
 */
package comm.cchong.Measure;

import android.view.View;

class NextStepClickListener implements View.OnClickListener {

    NextStepClickListener(FastMeasureActivity activity) {
        this.activity = activity;
    }

    private final FastMeasureActivity activity;
    @Override
    public void onClick(View v) {
        activity.mStep++;
        activity.gotoStep(activity.mStep);
    }
}
