/*
 * Guide screen for fast weight loss: it titles the page, lets one view open the six-pack workout,
 * and marks the guide as done today each time the screen comes to the front.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.os.Bundle;

import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.HealthPlan.OpenScreenClickListener;
import comm.cchong.HeartRatePro.R;

/**
 * The fast lose-weight guide: reading it is today's weightTrain2, and it starts the six-pack workout.
 */
@ContentView(id = R.layout.activity_lose_weight_exe)
public class LoseWeightTrainExericeActivity extends CCSupportActivity {
    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(getString(R.string.cc_train_weight_exe));
        findViewById(R.id.weight_sixpack).setOnClickListener(new OpenScreenClickListener(this, SixPackExeActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Written on every resume, not once per creation, so coming back to the screen writes the
        // same mark again.
        CoinGainChecker.writeData(this, "weightTrain2", "1");
    }
}
