package comm.cchong.Measure.vision;

import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.HeartRatePro.R;

/**
 * The visual-acuity test on its own screen; it closes after the result unless opened with
 * "finishFlg" false.
 */
@ContentView(id = R.layout.activity_vision_value)
public class VisionValueActivity extends CCSupportNetworkActivity {
	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		setTitle(getResources().getString(R.string.cc_measure_vision_tab_2));
		((VisionValueFragment) getSupportFragmentManager().findFragmentById(R.id.fragment)).setCb(new FragmentCallback(this));
	}
}
