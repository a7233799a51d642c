/*
 * Mood training screen that shows today's pedometer steps against a 5000 goal; it refreshes on
 * each resume and on each steps-changed broadcast, and its walk entry opens the pedometer screen.
 */
package comm.cchong.HealthPlan.xinli;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.PedometerActivity;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.upload.PedometerManager;
import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.G7Annotation.Annotation.BroadcastResponder;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.HealthPlan.OpenScreenClickListener;
import comm.cchong.HeartRatePro.R;

/**
 * The mood training: a walk of 5000 steps today, the one task the plan tab counts for it; shows
 * today's steps and opens the pedometer.
 */
@ContentView(id = R.layout.activity_xinli_train)
public class XinliTrainActivity extends CCSupportActivity {
    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(getString(R.string.cc_train_xinli));
        findViewById(R.id.xinli_walk).setOnClickListener(new OpenScreenClickListener(this, PedometerActivity.class, "att", false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calls the responder directly with a null intent, which it never reads, so the count is
        // current whenever the screen comes back.
        stepCounterChanged(this, null);
    }

    /**
     * The annotation ties this method to the steps-changed action; it ignores both arguments and
     * reads the count fresh from the pedometer manager's data for today.
     */
    @BroadcastResponder(action = PedometerManager.ACTION_STEPS_CHANGED)
    public void stepCounterChanged(Context context, Intent intent) {
        // The goal is only written into the text and nothing compares against it, so 6200 steps
        // shows as "6200/5000".
        int steps = PedometerManager.sharedInstance().getDataToday().getStep();
        ((TextView) findViewById(R.id.xinli_steps)).setText(getString(R.string.cc_xinli_walk_goal) + " " + steps + "/5000");
    }
}
