/*
 * Opens CommonWebViewActivity40 through NV.o with two extras: "z5" holds the video page address
 * and "z6" the vision title string.
 */
package comm.cchong.Measure.vision;

import android.view.View;

import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HeartRatePro.R;

/**
 * Opens the video page that shows how to take the vision tests.
 */
class VideoClickListener implements View.OnClickListener {
	final VisionMeasureActivity activity;

	VideoClickListener(VisionMeasureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NV.o(activity, CommonWebViewActivity40.class, "z5", "http://www.health-api.example/video/vision.php",
				"z6", activity.getString(R.string.cc_measure_vision_title));
	}
}
