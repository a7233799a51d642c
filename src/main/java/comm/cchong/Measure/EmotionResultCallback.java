package comm.cchong.Measure;

import android.view.View;
import android.widget.TextView;

import com.fennonex.cardioface.MeasureCallback;

import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.HeartRatePro.R;

/**
 * Stores a mood test's score under the test's key and shows it; as in the fast check, a score of
 * zero (no answer given) is not stored.
 */
class EmotionResultCallback implements MeasureCallback {
	private final EmotionDisplayActivity activity;
	private final String type;

	EmotionResultCallback(EmotionDisplayActivity activity, String type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public void addScore(int add) {
	}

	@Override
	public void syncResult(int i, int high, int min, int rate, float time, String result) {
	}

	@Override
	public void syncResult(int type, int value, String result) {
		TextView text = (TextView) activity.findViewById(R.id.emotion_result);
		if (Integer.parseInt(result) > 0) {
			CoinGainChecker.writeDataWithExtra(activity, this.type, result, "");
			text.setText(activity.getString(R.string.cc_measure_xinli_result, result));
			activity.showToast(activity.getString(R.string.cc_measure_check_data_had_store));
		} else {
			text.setText(activity.getString(R.string.cc_measure_xinli_no_answer));
		}
		text.setVisibility(View.VISIBLE);
	}
}
