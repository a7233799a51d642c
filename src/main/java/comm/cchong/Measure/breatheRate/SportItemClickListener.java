package comm.cchong.Measure.breatheRate;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.MainPage.MainActivity;

/**
 * A suggested exercise opens the health plan tab, where its trainings are.
 */
class SportItemClickListener implements View.OnClickListener {
    final BreathRateResultActivity activity;

    SportItemClickListener(BreathRateResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NV.o(activity, MainActivity.class, "f0", 2);
    }
}
