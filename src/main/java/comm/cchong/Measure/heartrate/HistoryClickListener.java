/*
 * Forwards any click to HeartrateResultActivity.gotoResultHistory; the clicked view itself is
 * never read.
 */
package comm.cchong.Measure.heartrate;

import android.view.View;

class HistoryClickListener implements View.OnClickListener {
    final HeartrateResultActivity activity;

    HistoryClickListener(HeartrateResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.gotoResultHistory();
    }
}
