/*
 * Shows the measurement-failed screen with its title and wires the re-measure button to a
 * RemeasureClickListener that holds this activity.
 */
package comm.cchong.Measure.heartrate;

import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.HeartRatePro.R;

public class HeartRateFailedActivity extends CCSupportNetworkActivity {

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);

        // The content is set here rather than by annotation, so the findViewById below works only
        // after this call.
        setContentView(R.layout.activity_heart_rate_failed);
        setTitle(getResources().getString(R.string.cc_measure_failed));

        findViewById(R.id.btn_remeasure).setOnClickListener(new RemeasureClickListener(this));
    }
}
