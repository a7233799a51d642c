/*
 * Acts as the MeasureCallback of a single measure screen: only the three-argument syncResult does
 * anything. It writes the result text under the type given at construction, puts it in the
 * screen's result view and shows a toast that it was stored.
 */
package comm.cchong.Measure;

import android.widget.TextView;

import com.fennonex.cardioface.MeasureCallback;

import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.HeartRatePro.R;

/**
 * Stores a single measure's result under its record type and shows it on the measure's screen.
 */
class SingleMeasureCallback implements MeasureCallback {
	final SingleMeasureCardiographActivity activity;
	private final String type;

	SingleMeasureCallback(SingleMeasureCardiographActivity activity, String type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public void addScore(int add) {
	}

	@Override
	public void syncResult(int i, int high, int min, int rate, float time, String result) {
	}

	/**
	 * Unlike EmotionResultCallback, every result is stored, with no check for zero or empty text.
	 */
	@Override
	public void syncResult(int measure, int value, String result) {
		CoinGainChecker.writeDataWithExtra(activity, type, result, "type:mobile;");
		((TextView) activity.findViewById(R.id.single_measure_result)).setText(result);
		activity.showToast(activity.getString(R.string.cc_measure_check_data_had_store));
	}
}
