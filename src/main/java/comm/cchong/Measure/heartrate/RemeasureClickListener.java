package comm.cchong.Measure.heartrate;

import android.view.View;

/**
 * Closes the failed screen, back to the measuring screen under it.
 */
class RemeasureClickListener implements View.OnClickListener {
    final HeartRateFailedActivity activity;

    RemeasureClickListener(HeartRateFailedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
