/*
 * Routes a click to FastMeasureActivity.onBackPressed, so the tapped view leaves the screen the
 * same way the Back key does.
 */
package comm.cchong.Measure;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    BackClickListener(FastMeasureActivity activity) {
        this.activity = activity;
    }

    private final FastMeasureActivity activity;
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
