package comm.cchong.HealthPlan.vision;

import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.HeartRatePro.R;

/**
 * The vision training screen, as yet only its title (the health plan issue gives it its exercises).
 */
public class VisionTrainActivity extends CCSupportActivity {
    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(getString(R.string.cc_measure_vision_goto_exe));
    }
}
