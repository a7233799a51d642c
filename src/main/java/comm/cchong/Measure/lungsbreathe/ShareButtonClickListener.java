/*
 * Click listener that starts sharing by calling gotoShareApp on its LungsBreatheResultActivity,
 * whichever view was clicked.
 */
package comm.cchong.Measure.lungsbreathe;

import android.view.View;

class ShareButtonClickListener implements View.OnClickListener {
    final LungsBreatheResultActivity activity;

    ShareButtonClickListener(LungsBreatheResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.gotoShareApp();
    }
}
