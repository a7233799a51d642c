package comm.cchong.HealthPlan.bloodPressure;

import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.HeartRatePro.R;

/**
 * The blood-pressure training hub, as yet only its title (the training issue leads it to its exercises).
 */
public class BloodPressureTrainActivity extends CCSupportActivity {
    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(getString(R.string.cc_train_bloodpress));
    }
}
