package comm.cchong.HealthPlan.vision;

import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.HeartRatePro.R;

/**
 * A vision exercise screen, as yet only its title.
 */
public class VisionTrainRandomBallActivity extends CCSupportActivity {
    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(getString(R.string.cc_train_vision_randomball));
    }
}
