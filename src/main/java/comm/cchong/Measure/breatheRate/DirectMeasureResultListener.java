package comm.cchong.Measure.breatheRate;

import android.widget.Toast;

import com.fennonex.cardioface.MeasureCallback;

import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.HeartRatePro.R;

/**
 * On a result it stores s under "breathRate", shows a toast and closes the activity. The other
 * callbacks are ignored.
 */
class DirectMeasureResultListener implements MeasureCallback {
    final BreathRateDirectMeasureActivity activity;

    DirectMeasureResultListener(BreathRateDirectMeasureActivity a) {
        activity = a;
    }

    @Override
    public void syncResult(int i, int i1, String s) {
        CoinGainChecker.writeDataWithExtra(activity, "breathRate", s, "type:mobile;");
        Toast.makeText(activity, activity.getResources().getString(R.string.cc_measure_check_data_had_store), Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void syncResult(int i, int i1, int i2, int i3, float v, String s) {

    }

    @Override
    public void addScore(int i) {

    }
}
