package comm.cchong.Measure.vision;

import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.fennonex.cardioface.MeasureCallback;

import comm.cchong.HeartRatePro.R;

/**
 * For a vision test on its own screen: once the fragment has stored its result, the user is told
 * and the screen closes, unless it was opened with "finishFlg" false.
 */
class FragmentCallback implements MeasureCallback {
	final FragmentActivity activity;

	FragmentCallback(FragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void addScore(int addition) {
	}

	@Override
	public void syncResult(int value, int period, String record) {
		Toast.makeText(activity, activity.getString(R.string.cc_measure_check_data_had_store), Toast.LENGTH_SHORT).show();
		if (activity.getIntent().getBooleanExtra("finishFlg", true)) {
			activity.finish();
		}
	}

	@Override
	public void syncResult(int maxHeartRate, int minHeartRate, int period, int level, float add, String record) {
	}
}
