package comm.cchong.Measure.vision;

import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.fennonex.cardioface.MeasureCallback;

import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.HeartRatePro.R;

/**
 * Stores a vision test's result under its record type and tells the user; the screen stays.
 */
class TabSyncCallback implements MeasureCallback {
    final FragmentActivity activity;
    private final String type;

    TabSyncCallback(FragmentActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void addScore(int addition) {
    }

    @Override
    public void syncResult(int value, int period, String record) {
        CoinGainChecker.writeData(activity, type, record);
        Toast.makeText(activity, activity.getString(R.string.cc_measure_check_data_had_store), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void syncResult(int maxHeartRate, int minHeartRate, int period, int level, float add, String record) {
    }
}
