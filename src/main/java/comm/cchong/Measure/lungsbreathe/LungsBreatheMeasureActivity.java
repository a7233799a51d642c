package comm.cchong.Measure.lungsbreathe;

import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.HeartRatePro.R;

/**
 * The lung-capacity test on its own screen: the layout holds a LungsBreatheFragment, which stores
 * the result and opens LungsBreatheResultActivity when the blow ends.
 */
@ContentView(id = R.layout.activity_lungs_breathe_measure)
public class LungsBreatheMeasureActivity extends CCSupportNetworkActivity {
    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.cc_measure_lungsbreath_title));
    }
}
