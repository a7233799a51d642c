/*
 * Opens the blood-pressure measurement screen when the bound view is clicked. It starts that
 * screen from the MyTaskActivity given at construction, which the listener keeps for its whole
 * life.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Intent;
import android.view.View;

import comm.cchong.Measure.BPMeasureDisplayActivity;

class BloodPressureClickListener implements View.OnClickListener {
    final MyTaskActivity activity;

    BloodPressureClickListener(MyTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, BPMeasureDisplayActivity.class);
        activity.startActivity(intent);
    }
}
