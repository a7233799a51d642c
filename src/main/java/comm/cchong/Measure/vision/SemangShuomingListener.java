/*
 * Shows an AlertDialog with the shared explanation title and the colour-blindness text; its OK
 * button has a null listener, so tapping it only closes the dialog.
 */
package comm.cchong.Measure.vision;

import android.app.AlertDialog;
import android.view.View;

import comm.cchong.HeartRatePro.R;

/**
 * Explains the colour-blindness plates.
 */
class SemangShuomingListener implements View.OnClickListener {
	final VisionSemangActivity activity;

	SemangShuomingListener(VisionSemangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(activity).setTitle(R.string.cc_cardio_base_shuoming)
				.setMessage(R.string.cc_measure_vision_semang_shuoming).setPositiveButton(android.R.string.ok, null).show();
	}
}
