/*
 * Opens the lung breathing measurement screen when the bound view is clicked. It starts that
 * screen from the MyTaskActivity kept since construction.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Intent;
import android.view.View;

import comm.cchong.Measure.lungsbreathe.LungsBreatheMeasureActivity;

class LungsBreatheClickListener implements View.OnClickListener {
    final MyTaskActivity activity;

    LungsBreatheClickListener(MyTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LungsBreatheMeasureActivity.class);
        activity.startActivity(intent);
    }
}
