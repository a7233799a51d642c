package comm.cchong.Measure;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.network.OperationSender;
import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.Data.Model.CCUser;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;
import comm.cchong.HeartRatePro.R;

/**
 * Takes the cuff reading typed in ("systolic/diastolic") as the calibration for the K value just
 * measured: kept as the user's Fix ("cc3") and FixTime ("cc4"), and sent with AddFixHandRequest
 * when the user is logged in.
 */
class BloodPressureFixClickListener implements View.OnClickListener {
	private final BPMeasureDisplayActivity activity;

	BloodPressureFixClickListener(BPMeasureDisplayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String value = ((EditText) activity.findViewById(R.id.bp_fix_value)).getText().toString().trim();
		if (!value.matches("\\d+/\\d+")) {
			activity.showToast(activity.getString(R.string.cc_measure_bp_fix_format));
			return;
		}
		if (activity.mMeasure == null || activity.mMeasure.mLastK <= 0) {
			activity.showToast(activity.getString(R.string.cc_measure_bp_fix_measure_first));
			return;
		}
		String base = "" + activity.mMeasure.mLastK;
		PreferenceUtils.set(activity, "cc3", value + "," + base);
		PreferenceUtils.set(activity, "cc4", CoinGainChecker.today());
		CCUser user = BloodApp.getInstance().getCCUser();
		if (!TextUtils.isEmpty(user.Username)) {
			new OperationSender(activity).sendOperation(new AddFixHandRequest(user.Username, value, base, null));
		}
		activity.showToast(activity.getString(R.string.cc_measure_bp_fix_saved));
	}
}
