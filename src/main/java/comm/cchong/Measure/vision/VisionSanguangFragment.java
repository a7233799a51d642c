package comm.cchong.Measure.vision;

import android.view.View;
import android.widget.TextView;

import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.HeartRatePro.R;
import comm.cchong.Measure.MeasurePartFragment;

/**
 * Astigmatism test: the user looks at the dial chart with one eye and says whether all its lines
 * look equally dark. The answer ("0" even, "1" uneven) is stored under "visionSanguang".
 */
@ContentView(id = R.layout.fragment_vision_sanguang)
public class VisionSanguangFragment extends MeasurePartFragment {
	private TextView mGuideInfo;

	@Override
	protected void initView(View root) {
		super.initView(root);
		mGuideInfo = (TextView) findViewById(R.id.guide_info);
		findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				answer(false);
			}
		});
		findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				answer(true);
			}
		});
	}

	final void answer(boolean uneven) {
		mGuideInfo.setText(uneven ? R.string.cc_measure_vision_sanguang_suspect : R.string.cc_measure_vision_sanguang_normal);
		CoinGainChecker.writeData(getActivity(), "visionSanguang", uneven ? "1" : "0");
	}
}
