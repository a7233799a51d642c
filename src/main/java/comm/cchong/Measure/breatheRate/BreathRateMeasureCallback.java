/*
 * Takes a finished camera (PPG) breath-rate measurement, stores its record under "breathRate" with
 * the extra "type:mobile;", and shows a short toast saying the data was stored. Only the
 * three-argument syncResult does any work; the six-argument syncResult and addScore have empty
 * bodies.
 */
package comm.cchong.Measure.breatheRate;

import android.widget.Toast;

import com.fennonex.cardioface.MeasureCallback;

import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.HeartRatePro.R;

class BreathRateMeasureCallback implements MeasureCallback {
    final BreathRatePagerAdapter pagerAdapter;
    final BreathRateMeasureActivity activity;

    BreathRateMeasureCallback(BreathRatePagerAdapter adapter, BreathRateMeasureActivity owner) {
        pagerAdapter = adapter;
        activity = owner;
    }

    @Override
    public void syncResult(int value, int period, String record) {
        // The adapter's activity is used as the context here, not this class's own activity field;
        // BreathRatePagerAdapter passes the same activity to both.
        CoinGainChecker.writeDataWithExtra(pagerAdapter.activity, "breathRate", record, "type:mobile;");
        Toast.makeText(pagerAdapter.activity, pagerAdapter.activity.getResources().getString(R.string.cc_measure_check_data_had_store), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void syncResult(int maxHeartRate, int minHeartRate, int period, int level, float add, String record) {

    }

    @Override
    public void addScore(int addition) {

    }
}
