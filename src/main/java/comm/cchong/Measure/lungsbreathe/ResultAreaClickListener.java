/*
 * Click listener that calls resetLayout on its LungsBreatheResultActivity, whichever view it is
 * attached to was clicked.
 */
package comm.cchong.Measure.lungsbreathe;

import android.view.View;

class ResultAreaClickListener implements View.OnClickListener {
    final LungsBreatheResultActivity activity;

    ResultAreaClickListener(LungsBreatheResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetLayout();
    }
}
