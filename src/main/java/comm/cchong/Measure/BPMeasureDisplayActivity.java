/*
 * Opens the single-measure screen with the pulse-wave fragment in blood-pressure mode; its result
 * goes to a SingleMeasureCallback, which stores it under "bloodPressure" and shows it on this
 * screen.
 */
package comm.cchong.Measure;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.HeartRatePro.R;

/**
 * The blood-pressure measure: the pulse wave gives the pressure from the user's calibration.
 */
@ContentView(id = R.layout.activity_single_measure)
public class BPMeasureDisplayActivity extends SingleMeasureCardiographActivity {
	PulseWaveMeasureFragment mMeasure;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		// Only on a fresh start: after recreation the fragment manager restores the fragment
		// itself, so adding again would stack a second one, and mMeasure then stays null.
		if (savedInstanceState == null) {
			mMeasure = PulseWaveMeasureFragment.newInstance(PulseWaveMeasureFragment.TYPE_BLOOD_PRESSURE,
					new SingleMeasureCallback(this, "bloodPressure"));
			getSupportFragmentManager().beginTransaction().add(R.id.single_measure_content, mMeasure).commit();
		}
		setTitle(getString(R.string.cc_measure_blood_pressure));
	}
}
