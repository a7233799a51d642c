/*
 * Receives results from the phone-measuring page inside HeartRateMeasureActivity. The
 * three-argument syncResult stores the record under "heartRate" tagged as a mobile reading and
 * shows a stored toast, leaving the activity open. The other callbacks do nothing.
 */
package comm.cchong.Measure.heartrate;

import android.widget.Toast;

import com.fennonex.cardioface.MeasureCallback;

import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.HeartRatePro.R;

class TabSyncCallback implements MeasureCallback {
    final MeasureTabAdapter pagerAdapter;

    final HeartRateMeasureActivity activity;

    TabSyncCallback(MeasureTabAdapter pagerAdapter, HeartRateMeasureActivity activity) {
        this.pagerAdapter = pagerAdapter;
        this.activity = activity;
    }

    @Override
    public void syncResult(int maxHeartRate, int minHeartRate, int period, int level, float add, String record) {

    }

    @Override
    public void addScore(int addition) {

    }

    @Override
    public void syncResult(int heartRate, int period, String record) {
        // The adapter's activity is the same HeartRateMeasureActivity that MeasureTabAdapter
        // passes into this constructor.
        CoinGainChecker.writeDataWithExtra(pagerAdapter.activity, "heartRate", record, "type:mobile;");

        Toast.makeText(pagerAdapter.activity, pagerAdapter.activity.getResources().getString(R.string.cc_measure_check_data_had_store), Toast.LENGTH_SHORT).show();
    }
}
