/*
 * On click, calls HeartrateResultActivity.takeCoin; the clicked view is not read.
 */
package comm.cchong.Measure.heartrate;

import android.view.View;

class TakeCoinClickListener implements View.OnClickListener {
    final HeartrateResultActivity activity;

    TakeCoinClickListener(HeartrateResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.takeCoin();
    }
}
