/*
 * Builds the title-bar view once and sets its text to counting or stopped, depending on whether
 * PedometerService has a live instance. update runs at construction and again on each redraw of
 * the function page, so the text follows the service starting or stopping.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.state;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.PedometerService;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.PedometerActivity;
import comm.cchong.HeartRatePro.R;

/**
 * The pedometer's title-bar view: whether steps are being counted now.
 */
public class PedometerStateComponent {
    private final PedometerActivity mActivity;
    private final View mView;

    public PedometerStateComponent(PedometerActivity activity) {
        mActivity = activity;
        // Inflated with no parent; the caller places it through getCustomView.
        mView = LayoutInflater.from(activity).inflate(R.layout.pedometer_state, null);
        update();
    }

    public View getCustomView() {
        return mView;
    }

    public void update() {
        ((TextView) mView.findViewById(R.id.pedometer_state_text)).setText(mActivity.getString(
                PedometerService.getInstance() != null ? R.string.pedometer_state_counting : R.string.pedometer_state_stopped));
    }
}
