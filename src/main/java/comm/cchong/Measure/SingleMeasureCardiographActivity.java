/*
 * Reads the measure type from the intent, titles the screen from cc_single_measure_titles at that
 * index, and adds the matching part once. Only the heart-rate and oxygen types get a
 * SingleMeasureCallback; the other types get a null callback. The static createMeasure is also
 * used by the fast check with showResult false, so one factory builds the parts for both screens.
 */
package comm.cchong.Measure;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.fennonex.cardioface.HeartRateFragment;
import com.fennonex.cardioface.MeasureCallback;

import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.HeartRatePro.R;
import comm.cchong.Measure.listening.ListenMeasureFragment;
import comm.cchong.Measure.lungsbreathe.LungsBreatheFragment;
import comm.cchong.Measure.vision.VisionColorGameFragment;

/**
 * One measure of the menu, chosen by "l_key_measure_type" (SnsshotBasePage's types): it shows the
 * measuring part, stores what it measures and shows the result.
 */
@ContentView(id = R.layout.activity_single_measure)
public class SingleMeasureCardiographActivity extends CCSupportNetworkActivity {
	/**
	 * Without the extra, type 0 (the heart-rate measure) is used; being protected, subclasses can
	 * override this to fix the type.
	 */
	protected int getMeasureType() {
		return getIntent().getIntExtra("l_key_measure_type", SnsshotBasePage.MEASURE_CARDIOGRAPH);
	}

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		int type = getMeasureType();
		// The title array is indexed by type, so it needs an entry for each type from 0 to 4.
		setTitle(getResources().getStringArray(R.array.cc_single_measure_titles)[type]);
		// The lungs, colour and hearing parts store their results and open their result screens
		// themselves; the camera parts hand theirs to the callback.
		MeasureCallback cb = null;
		if (type == SnsshotBasePage.MEASURE_CARDIOGRAPH) {
			cb = new SingleMeasureCallback(this, "heartRate");
		} else if (type == SnsshotBasePage.MEASURE_OXYGEN) {
			cb = new SingleMeasureCallback(this, "oxygen");
		}
		// Only on a fresh start, since after recreation the fragment manager restores the part
		// itself.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.single_measure_content, createMeasure(type, cb, true)).commit();
		}
	}

	static Fragment createMeasure(int type, MeasureCallback cb, boolean showResult) {
		switch (type) {
			// The oxygen part always gets showResult false from
			// PulseWaveMeasureFragment.newInstance, whatever is passed here.
			case SnsshotBasePage.MEASURE_OXYGEN:
				return PulseWaveMeasureFragment.newInstance(PulseWaveMeasureFragment.TYPE_OXYGEN, cb);
			case SnsshotBasePage.MEASURE_BREAD:
				LungsBreatheFragment lungs = new LungsBreatheFragment();
				lungs.setCb(cb);
				lungs.setMbShowResult(showResult);
				return lungs;
			case SnsshotBasePage.MEASURE_VISION_SERUO:
				VisionColorGameFragment colour = new VisionColorGameFragment();
				colour.setCb(cb);
				colour.setMbShowResult(showResult);
				return colour;
			case SnsshotBasePage.MEASURE_LISTEN:
				ListenMeasureFragment listen = new ListenMeasureFragment();
				listen.setCb(cb);
				listen.setMbShowResult(showResult);
				return listen;
			// MEASURE_CARDIOGRAPH and any unknown type both give the plain heart-rate fragment.
			default:
				HeartRateFragment heartRate = new HeartRateFragment();
				heartRate.setCb(cb);
				heartRate.setMbShowResult(showResult);
				return heartRate;
		}
	}
}
