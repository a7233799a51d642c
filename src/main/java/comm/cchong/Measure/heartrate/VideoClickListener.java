/*
 * Holds HeartRateMeasureActivity and, on each click, starts CommonWebViewActivity40 from it
 * through NV.o.
 */
package comm.cchong.Measure.heartrate;

import android.view.View;

import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HeartRatePro.R;

/**
 * Opens the video page that shows how to measure with the camera.
 */
class VideoClickListener implements View.OnClickListener {
    final HeartRateMeasureActivity activity;

    VideoClickListener(HeartRateMeasureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The key "z5" is paired with the video address and "z6" with the heart-rate title string.
        NV.o(activity, CommonWebViewActivity40.class, "z5", "http://www.vendor-one.example/video/heartrate.php",
                "z6", activity.getString(R.string.cc_measure_heartrate_title));
    }
}
