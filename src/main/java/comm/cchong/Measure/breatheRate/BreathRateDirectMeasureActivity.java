/*
 * Hosts the camera breath-rate fragment declared in the layout and hands its result to a
 * DirectMeasureResultListener bound to this activity.
 */
package comm.cchong.Measure.breatheRate;

import android.os.Bundle;

import com.fennonex.cardioface.BreathRateCardioFragment;

import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.HeartRatePro.R;

/**
 * Measures the breath rate once with the camera, stores it and closes.
 */
@ContentView(id = R.layout.activity_breath_rate_direct)
public class BreathRateDirectMeasureActivity extends CCSupportNetworkActivity {

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.cc_measure_breathrate_title));

        BreathRateCardioFragment fragment = (BreathRateCardioFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        fragment.setCb(new DirectMeasureResultListener(this));
        // Turned off so the fragment opens no result screen of its own and the listener decides
        // what follows.
        fragment.setMbShowResult(false);
    }
}
