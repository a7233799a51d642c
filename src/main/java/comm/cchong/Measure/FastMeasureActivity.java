/*
 * Runs the fast check as a numbered sequence. gotoStep swaps the content fragment for the step's
 * measure, updates the step label and toggles the next and done buttons. Each measure gets a
 * result listener holding this activity, and the final page reads the score and result fields
 * below from it. The back, next, data and done buttons get listeners that are also handed this
 * activity.
 */
package comm.cchong.Measure;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.HeartRatePro.R;
import comm.cchong.Measure.vision.VisionSemangFragment;

/**
 * The fast full check: one measure a step (blood pressure, heart rate, colour blindness, colour
 * weakness, hearing, oxygen, three mood tests, lung capacity), each reporting through its result
 * listener, which keeps the result, saves some, adds the step's points once a day and moves on;
 * step 11 is the final page. Step 2 has no measure in the check and is passed over.
 */
@ContentView(id = R.layout.activity_fast_measure)
public class FastMeasureActivity extends CCSupportNetworkActivity {
	/**
	 * Index of the final page; gotoStep clamps any higher step to it, so a request past the last
	 * measure stays on that page.
	 */
	static final int STEP_RESULT = 11;

	/**
	 * Points gathered in this run. They start at 0 and are not restored, so a recreated activity
	 * starts the check over at step 0 with no points.
	 */
	int mScoreValue = 0;
	@ViewBinding(id = R.id.fast_measure_score)
	TextView mScoreView;
	@ViewBinding(id = R.id.fast_measure_step)
	private TextView mStepView;
	int mStep = 0;

	/**
	 * An empty string means the step gave no result: the final page prints "-" for it and leaves
	 * its coin key out.
	 */
	String mBloodPressureStr = "";
	String mHeartRateStr = "";
	String mOxygenStr = "";
	String mListenStr = "";
	String mLungsBreathStr = "";
	String mVisionSemangStr = "";
	String mVisionSeruoStr = "";
	String mXinliKangyaStr = "";
	String mXinliYiyuStr = "";
	String mXinliZibiStr = "";

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		setTitle(getString(R.string.cc_measure_fast_check));
		findViewById(R.id.fast_measure_back).setOnClickListener(new BackButtonClickListener(this));
		findViewById(R.id.fast_measure_next).setOnClickListener(new NextStepClickListener(this));
		findViewById(R.id.fast_measure_data).setOnClickListener(new OpenDataGraphClickListener(this));
		findViewById(R.id.fast_measure_done).setOnClickListener(new BackClickListener(this));
		mScoreView.setText("" + mScoreValue);
		gotoStep(mStep);
	}

	boolean hasCheckToday(String key) {
		return CoinGainChecker.hasGainCoinToday(this, key);
	}

	/**
	 * Stores a result with the extra "type:mobile;", the same tag SingleMeasureCallback writes for
	 * single measures.
	 */
	void saveData(String value, String type) {
		CoinGainChecker.writeDataWithExtra(this, type, value, "type:mobile;");
	}

	void gotoStep(int step) {
		// Step 2 is remapped here rather than by the callers, so gotoStep(2) lands on the
		// colour-blindness test at step 3.
		if (step == 2) {
			step = 3;
		}
		if (step > STEP_RESULT) {
			step = STEP_RESULT;
		}
		mStep = step;
		Fragment fragment = step == STEP_RESULT ? new FastMeasureResultFragment() : createMeasure(step);
		getSupportFragmentManager().beginTransaction().replace(R.id.fast_measure_content, fragment).commitAllowingStateLoss();
		// The label array is indexed by the final step, so cc_fast_measure_steps needs an entry
		// for every step from 0 to 11.
		mStepView.setText(getResources().getStringArray(R.array.cc_fast_measure_steps)[step]);
		findViewById(R.id.fast_measure_next).setVisibility(step == STEP_RESULT ? View.GONE : View.VISIBLE);
		findViewById(R.id.fast_measure_done).setVisibility(step == STEP_RESULT ? View.VISIBLE : View.GONE);
	}

	/**
	 * Step 10 and any unlisted number fall to the default, the lungs measure. Parts from
	 * SingleMeasureCardiographActivity.createMeasure get showResult false, so they report to the
	 * listener instead of opening their own result screen.
	 */
	private Fragment createMeasure(int step) {
		switch (step) {
			case 0:
				return PulseWaveMeasureFragment.newInstance(PulseWaveMeasureFragment.TYPE_BLOOD_PRESSURE, new BloodPressureResultListener(this));
			case 1:
				return SingleMeasureCardiographActivity.createMeasure(SnsshotBasePage.MEASURE_CARDIOGRAPH, new HeartRateResultListener(this), false);
			case 3:
				VisionSemangFragment semang = new VisionSemangFragment();
				semang.setCb(new VisionSemangResultListener(this));
				return semang;
			case 4:
				return SingleMeasureCardiographActivity.createMeasure(SnsshotBasePage.MEASURE_VISION_SERUO, new VisionSeruoResultListener(this), false);
			case 5:
				return SingleMeasureCardiographActivity.createMeasure(SnsshotBasePage.MEASURE_LISTEN, new ListenResultListener(this), false);
			case 6:
				return PulseWaveMeasureFragment.newInstance(PulseWaveMeasureFragment.TYPE_OXYGEN, new OxygenResultListener(this));
			case 7:
				return EmotionTestFragment.newInstance(EmotionTestFragment.TYPE_KANGYA, new XinliKangyaResultListener(this));
			case 8:
				return EmotionTestFragment.newInstance(EmotionTestFragment.TYPE_YIYU, new XinliYiyuResultListener(this));
			case 9:
				return EmotionTestFragment.newInstance(EmotionTestFragment.TYPE_ZIBI, new XinliZibiResultListener(this));
			default:
				return SingleMeasureCardiographActivity.createMeasure(SnsshotBasePage.MEASURE_BREAD, new LungsBreathResultListener(this), false);
		}
	}
}
