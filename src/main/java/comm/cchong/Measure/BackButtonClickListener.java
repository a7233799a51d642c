/*
 * Click handler that passes a view click to the owning FastMeasureActivity's onBackPressed, so the
 * button behaves like the system Back key.
 */
package comm.cchong.Measure;

import android.view.View;

class BackButtonClickListener implements View.OnClickListener {

    BackButtonClickListener(FastMeasureActivity activity) {
        this.activity = activity;
    }

    private final FastMeasureActivity activity;
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
