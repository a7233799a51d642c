/*
 * Runs a single direct measurement with the measuring fragment declared in its layout. After the
 * base create it finds that fragment and gives it a DirectMeasureSyncCallback, so a result is
 * saved and the activity closes. It also turns off the fragment's own result display.
 */
package comm.cchong.Measure.heartrate;

import android.os.Bundle;

import com.fennonex.cardioface.HeartRateFragment;

import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.HeartRatePro.R;

@ContentView(id = R.layout.activity_hand_input_heartrate)
public class HeartRateDirectMeasureActivity extends CCSupportNetworkActivity {

    private HeartRateFragment fragment;

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);

        setTitle(getResources().getString(R.string.cc_measure_heartrate_title));

        // The cast requires R.id.fragment in the layout to be that fragment type; a missing
        // fragment gives null and fails on the next line.
        fragment = (HeartRateFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        fragment.setCb(new DirectMeasureSyncCallback(this));
        fragment.setMbShowResult(false);
    }
}
