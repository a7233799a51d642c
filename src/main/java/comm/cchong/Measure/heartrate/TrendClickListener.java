/*
 * On click, calls HeartrateResultActivity.gotoResultTrend; the clicked view is not read.
 */
package comm.cchong.Measure.heartrate;

import android.view.View;

class TrendClickListener implements View.OnClickListener {
    final HeartrateResultActivity activity;

    TrendClickListener(HeartrateResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.gotoResultTrend();
    }
}
