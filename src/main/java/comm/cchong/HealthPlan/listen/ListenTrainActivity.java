package comm.cchong.HealthPlan.listen;

import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.HeartRatePro.R;

/**
 * The listening training screen, as yet only its title (the training issue gives it its training).
 */
public class ListenTrainActivity extends CCSupportActivity {
    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(getString(R.string.cc_train_listen));
    }
}
