/*
 * On click, calls HeartrateResultActivity.gotoShareApp; the clicked view is not read.
 */
package comm.cchong.Measure.heartrate;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final HeartrateResultActivity activity;

    ShareClickListener(HeartrateResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.gotoShareApp();
    }
}
