/*
 * Shows one day's step count and its date, and keeps them current. Both are redrawn each time the
 * page resumes and on each STEP_COUNTER_STEPS_CHANGED broadcast. The count is read from
 * PedometerManager, and the title-bar state view, when one was set, is refreshed along with them.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Function;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.util.CalendarUtils;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.state.PedometerStateComponent;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.upload.PedometerManager;
import comm.cchong.Common.BaseFragment.CCCheckFragment;
import comm.cchong.G7Annotation.Annotation.BroadcastResponder;
import comm.cchong.HeartRatePro.R;

import java.util.Calendar;

/**
 * The pedometer screen's page: the steps of its date ("yyyy-MM-dd"; today when none is given), updated as steps come.
 */
public class PedometerFunctionFragment extends CCCheckFragment {
    /**
     * The day to show, as "yyyy-MM-dd"; null means today, worked out afresh on each redraw, so an
     * open page moves on to the new day.
     */
    public String date;
    private PedometerStateComponent mStateComponent;

    /**
     * May stay null; showSteps then refreshes only the date and the count.
     */
    public void setStateComponent(PedometerStateComponent stateComponent) {
        mStateComponent = stateComponent;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pedometer_function, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        showSteps();
    }

    /**
     * PedometerManager sends this broadcast after storing each step.
     */
    @BroadcastResponder(action = PedometerManager.ACTION_STEPS_CHANGED)
    public void stepCounterChanged(Context context, Intent intent) {
        showSteps();
    }

    private void showSteps() {
        // For today, getSteps returns the live in-memory count; for other days it returns the
        // stored count, or 0 when none was stored.
        String day = date != null ? date : CalendarUtils.getServerStrYMD(Calendar.getInstance());
        ((TextView) findViewById(R.id.pedometer_function_date)).setText(CalendarUtils.convertCalendarYMD2MD(day));
        ((TextView) findViewById(R.id.pedometer_function_steps)).setText(
                String.valueOf(PedometerManager.sharedInstance().getSteps(day)));
        if (mStateComponent != null) {
            mStateComponent.update();
        }
    }
}
