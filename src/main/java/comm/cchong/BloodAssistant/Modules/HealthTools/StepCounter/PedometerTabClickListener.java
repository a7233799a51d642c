package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter;

import android.view.View;

/**
 * Switches the pedometer screen between its function page and its competition tab.
 */
class PedometerTabClickListener implements View.OnClickListener {
    private final PedometerActivity mActivity;

    PedometerTabClickListener(PedometerActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.mSelected = !mActivity.mSelected;
        mActivity.replaceFragment();
    }
}
