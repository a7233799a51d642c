/*
 * Hub screen for weight loss: it titles the page and makes two views of its layout open the guide
 * and the six-pack workout, each with no extras.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.HealthPlan.OpenScreenClickListener;
import comm.cchong.HeartRatePro.R;

/**
 * The lose-weight training hub: the fast lose-weight guide and the six-pack workout.
 */
@ContentView(id = R.layout.activity_lose_weight_train)
public class LoseWeightTrainActivity extends CCSupportActivity {
    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(getString(R.string.cc_train_weight));
        findViewById(R.id.weight_exercise).setOnClickListener(new OpenScreenClickListener(this, LoseWeightTrainExericeActivity.class));
        // The six-pack workout can also be reached from the guide screen.
        findViewById(R.id.weight_sixpack).setOnClickListener(new OpenScreenClickListener(this, SixPackExeActivity.class));
    }
}
