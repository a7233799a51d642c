/*
 * On click, calls HeartrateResultActivity.resetLayout; the clicked view is not read.
 */
package comm.cchong.Measure.heartrate;

import android.view.View;

class ResultClickListener implements View.OnClickListener {
    final HeartrateResultActivity activity;

    ResultClickListener(HeartrateResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetLayout();
    }
}
