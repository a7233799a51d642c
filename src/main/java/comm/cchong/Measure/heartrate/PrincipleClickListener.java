/*
 * Shows a dialog with the principle title and text on each click, built on the held measuring
 * activity.
 */
package comm.cchong.Measure.heartrate;

import android.app.AlertDialog;
import android.view.View;

import comm.cchong.HeartRatePro.R;

/**
 * Explains how the camera measures the pulse.
 */
class PrincipleClickListener implements View.OnClickListener {
    final HeartRateMeasureActivity activity;

    PrincipleClickListener(HeartRateMeasureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The OK button has no listener, so pressing it only closes the dialog.
        new AlertDialog.Builder(activity).setTitle(R.string.cc_cardio_base_yuanli)
                .setMessage(R.string.cc_cardio_base_yuanli_info).setPositiveButton(android.R.string.ok, null).show();
    }
}
