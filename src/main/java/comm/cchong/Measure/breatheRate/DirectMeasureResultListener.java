package comm.cchong.Measure.breatheRate;

import android.widget.Toast;

import com.fennonex.cardioface.MeasureCallback;

import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.HeartRatePro.R;

/**
 * On a result it stores the record under "breathRate", shows a toast and closes the activity. The other
 * callbacks are ignored.
 */
class DirectMeasureResultListener implements MeasureCallback {
    final BreathRateDirectMeasureActivity activity;

    DirectMeasureResultListener(BreathRateDirectMeasureActivity a) {
        activity = a;
    }

    @Override
    public void syncResult(int value, int period, String record) {
        CoinGainChecker.writeDataWithExtra(activity, "breathRate", record, "type:mobile;");
        Toast.makeText(activity, activity.getResources().getString(R.string.cc_measure_check_data_had_store), Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void syncResult(int maxHeartRate, int minHeartRate, int period, int level, float add, String record) {

    }

    @Override
    public void addScore(int addition) {

    }
}
