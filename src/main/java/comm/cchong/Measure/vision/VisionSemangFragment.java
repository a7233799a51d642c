package comm.cchong.Measure.vision;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.HeartRatePro.R;
import comm.cchong.Measure.MeasurePartFragment;

/**
 * Colour-blindness test: each plate of R.array.vision_semang_plates ("answer|other|other|plate
 * colour|figure colour") shows its number in a colour that a colour-blind eye confuses with the
 * plate's, and the user picks one of three numbers. The right answers are stored under
 * "visionSemang" as "right/plates".
 */
@ContentView(id = R.layout.fragment_vision_semang)
public class VisionSemangFragment extends MeasurePartFragment {
	private static final int[] OPTION_IDS = {R.id.option_1, R.id.option_2, R.id.option_3};

	private View mPlate;
	private TextView mNumber;
	private TextView mGuideInfo;
	private TextView mScoreText;
	private final Button[] mOptions = new Button[OPTION_IDS.length];
	private String[] mPlates;

	/**
	 * The plate shown, or -1 when no test runs.
	 */
	int mIndex = -1;
	int mCorrect = 0;

	@Override
	protected void initView(View root) {
		super.initView(root);
		mPlates = getResources().getStringArray(R.array.vision_semang_plates);
		mPlate = findViewById(R.id.semang_plate);
		mNumber = (TextView) findViewById(R.id.semang_number);
		mGuideInfo = (TextView) findViewById(R.id.guide_info);
		mScoreText = (TextView) findViewById(R.id.bmp_info);
		View.OnClickListener answer = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				answer(((Button) v).getText().toString());
			}
		};
		for (int i = 0; i < OPTION_IDS.length; i++) {
			mOptions[i] = (Button) findViewById(OPTION_IDS[i]);
			mOptions[i].setOnClickListener(answer);
		}
		findViewById(R.id.start_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mIndex = 0;
				mCorrect = 0;
				mGuideInfo.setText(R.string.cc_measure_vision_semang_guide_answer);
				showPlate();
			}
		});
	}

	/**
	 * The options go round by the plate's index, so the answer is not always in one place.
	 */
	private void showPlate() {
		String[] plate = mPlates[mIndex].split("\\|");
		((GradientDrawable) mPlate.getBackground().mutate()).setColor(Color.parseColor(plate[3]));
		mNumber.setText(plate[0]);
		mNumber.setTextColor(Color.parseColor(plate[4]));
		for (int i = 0; i < mOptions.length; i++) {
			mOptions[i].setText(plate[(i + mIndex) % 3]);
			mOptions[i].setVisibility(View.VISIBLE);
		}
		mScoreText.setText((mIndex + 1) + "/" + mPlates.length);
	}

	final void answer(String number) {
		if (mIndex < 0) {
			return;
		}
		if (number.equals(mPlates[mIndex].split("\\|")[0])) {
			mCorrect++;
		}
		if (++mIndex < mPlates.length) {
			showPlate();
			return;
		}
		mIndex = -1;
		for (Button option : mOptions) {
			option.setVisibility(View.INVISIBLE);
		}
		String result = getString(mCorrect == mPlates.length ? R.string.cc_measure_vision_semang_normal
				: R.string.cc_measure_vision_semang_weak, mCorrect, mPlates.length);
		mScoreText.setText(mCorrect + "/" + mPlates.length);
		mGuideInfo.setText(result);
		CoinGainChecker.writeData(getActivity(), "visionSemang", mCorrect + "/" + mPlates.length);
		if (mCb != null) {
			mCb.addScore(10);
			mCb.syncResult(mCorrect, mPlates.length, mCorrect + "/" + mPlates.length);
		}
	}
}
