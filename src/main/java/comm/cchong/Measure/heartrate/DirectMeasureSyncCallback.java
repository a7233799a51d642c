/*
 * Receives the measuring fragment's result for HeartRateDirectMeasureActivity. The three-argument
 * syncResult stores the record under "heartRate" tagged as a mobile reading, shows a stored toast
 * and closes the activity. The other two callbacks do nothing.
 */
package comm.cchong.Measure.heartrate;

import android.widget.Toast;

import com.fennonex.cardioface.MeasureCallback;

import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.HeartRatePro.R;

class DirectMeasureSyncCallback implements MeasureCallback {
    final HeartRateDirectMeasureActivity activity;

    DirectMeasureSyncCallback(HeartRateDirectMeasureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void syncResult(int maxHeartRate, int minHeartRate, int period, int level, float add, String record) {

    }

    @Override
    public void addScore(int addition) {

    }

    @Override
    public void syncResult(int heartrate, int period, final String record) {
        // The record string is stored as given, not the heartrate argument; the "type:mobile;"
        // extra marks it as a phone reading rather than a hand-entered one.
        CoinGainChecker.writeDataWithExtra(activity, "heartRate", record, "type:mobile;");

        Toast.makeText(activity, activity.getResources().getString(R.string.cc_measure_check_data_had_store), Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
