package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter;

import android.view.View;

/**
 * The title bar's back button: the same as the back key.
 */
class PedometerBackButtonListener implements View.OnClickListener {
    private final PedometerActivity mActivity;

    PedometerBackButtonListener(PedometerActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.onBackPressed();
    }
}
