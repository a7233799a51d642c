/*
 * Opens the vision value screen when the bound view is clicked, passing the extra finishFlg set to
 * false. It starts that screen from the MyTaskActivity kept since construction.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Intent;
import android.view.View;

import comm.cchong.Measure.vision.VisionValueActivity;

class VisionClickListener implements View.OnClickListener {
    final MyTaskActivity activity;

    VisionClickListener(MyTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, VisionValueActivity.class);
        intent.putExtra("finishFlg", false);
        activity.startActivity(intent);
    }
}
