package comm.cchong.HealthPlan.loseWeight;

import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.HeartRatePro.R;

/**
 * The lose-weight training hub, as yet only its title (the training issue leads it to its exercises).
 */
public class LoseWeightTrainActivity extends CCSupportActivity {
    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(getString(R.string.cc_train_weight));
    }
}
