package comm.cchong.Measure.lungsbreathe;

import android.os.Bundle;

import com.fennonex.cardioface.MeasureCallback;

import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.HeartRatePro.R;

/**
 * The lung-capacity test on its own screen: the layout holds a LungsBreatheFragment, whose result
 * is stored here under "lungsBreath" before the fragment opens LungsBreatheResultActivity.
 */
@ContentView(id = R.layout.activity_lungs_breathe_measure)
public class LungsBreatheMeasureActivity extends CCSupportNetworkActivity implements MeasureCallback {
    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.cc_measure_lungsbreath_title));
        ((LungsBreatheFragment) getSupportFragmentManager().findFragmentById(R.id.fragment)).setCb(this);
    }

    @Override
    public void addScore(int addition) {
    }

    @Override
    public void syncResult(int value, int period, String record) {
        CoinGainChecker.writeDataWithExtra(this, "lungsBreath", record, "type:mobile;");
    }

    @Override
    public void syncResult(int maxHeartRate, int minHeartRate, int period, int level, float add, String record) {
    }
}
