/*
 * Opens the heart-rate measurement screen when the bound view is clicked. It starts that screen
 * from the MyTaskActivity kept since construction.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Intent;
import android.view.View;

import comm.cchong.Measure.heartrate.HeartRateMeasureActivity;

class HeartRateClickListener implements View.OnClickListener {
    final MyTaskActivity activity;

    HeartRateClickListener(MyTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, HeartRateMeasureActivity.class);
        activity.startActivity(intent);
    }
}
