package comm.cchong.Measure;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.fennonex.cardioface.HeartRateFragment;
import com.fennonex.cardioface.MeasureCallback;

import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.HeartRatePro.R;

/**
 * One measure of the menu, chosen by "l_key_measure_type" (SnsshotBasePage's types): it shows the
 * measuring part, stores what it measures and shows the result.
 */
@ContentView(id = R.layout.activity_single_measure)
public class SingleMeasureCardiographActivity extends CCSupportNetworkActivity {
	static final String[] STORE_TYPES = {"heartRate", "lungsBreath", "oxygen", "visonSeruo", "listen"};

	protected int getMeasureType() {
		return getIntent().getIntExtra("l_key_measure_type", SnsshotBasePage.MEASURE_CARDIOGRAPH);
	}

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		int type = getMeasureType();
		setTitle(getResources().getStringArray(R.array.cc_single_measure_titles)[type]);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.single_measure_content, createMeasure(type, new SingleMeasureCallback(this, STORE_TYPES[type])))
					.commit();
		}
	}

	static Fragment createMeasure(int type, MeasureCallback cb) {
		switch (type) {
			case SnsshotBasePage.MEASURE_OXYGEN:
				return PulseWaveMeasureFragment.newInstance(PulseWaveMeasureFragment.TYPE_OXYGEN, cb);
			default:
				HeartRateFragment heartRate = new HeartRateFragment();
				heartRate.setCb(cb);
				heartRate.setMbShowResult(true);
				return heartRate;
		}
	}
}
