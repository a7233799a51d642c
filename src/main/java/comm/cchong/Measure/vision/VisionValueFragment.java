package comm.cchong.Measure.vision;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.HeartRatePro.R;
import comm.cchong.Measure.MeasurePartFragment;

import java.util.Locale;
import java.util.Random;

/**
 * Visual acuity on the five-point chart: an E is shown line by line, 4.0 (largest) to 5.3, each
 * turned at random; the user swipes the way its bars point. A line passes on a right swipe; two
 * wrong swipes on a line end the test with the last line passed (3.9 when none), stored under
 * "visonSeruo".
 */
@ContentView(id = R.layout.fragment_vision_value)
public class VisionValueFragment extends MeasurePartFragment implements TouchListener {
	static final int LINES = 14;
	private static final int SWIPE_MIN_DP = 30;

	private TextView mEView;
	private TextView mValueText;
	private TextView mGuideInfo;

	/**
	 * The line shown, or -1 when no test runs.
	 */
	int mLine = -1;
	int mWrong = 0;
	/**
	 * Where the E's bars point: 0 right, 1 down, 2 left, 3 up.
	 */
	int mDirection = 0;
	private boolean mClickable = true;
	private float mDownX, mDownY;
	private final Random mRandom = new Random();

	/**
	 * Swipes count only while clickable (VisionMeasureActivity: while the tab is shown).
	 */
	public void setClickable(boolean clickable) {
		mClickable = clickable;
	}

	/**
	 * The letter size (sp) of a chart line: the 5.3 line is 8 sp, each line up ten to the 0.1 larger.
	 */
	static float lineTextSize(int line) {
		return (float) (8 * Math.pow(10, 0.1 * (LINES - 1 - line)));
	}

	static String lineValue(int line) {
		return String.format(Locale.US, "%.1f", 4.0 + 0.1 * line);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (getActivity() instanceof VisionMeasureActivity) {
			((VisionMeasureActivity) getActivity()).registerMyOnTouchListener(this);
		} else {
			view.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					VisionValueFragment.this.onTouch(event);
					return true;
				}
			});
		}
	}

	@Override
	public void onDestroyView() {
		if (getActivity() instanceof VisionMeasureActivity) {
			((VisionMeasureActivity) getActivity()).unregisterMyOnTouchListener(this);
		}
		super.onDestroyView();
	}

	@Override
	protected void initView(View root) {
		super.initView(root);
		mEView = (TextView) findViewById(R.id.vision_e);
		mValueText = (TextView) findViewById(R.id.bmp_info);
		mGuideInfo = (TextView) findViewById(R.id.guide_info);
		findViewById(R.id.start_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mLine = 0;
				mWrong = 0;
				mGuideInfo.setText(R.string.cc_measure_vision_value_guide_swipe);
				showLine();
			}
		});
	}

	private void showLine() {
		mDirection = mRandom.nextInt(4);
		mEView.setVisibility(View.VISIBLE);
		mEView.setTextSize(TypedValue.COMPLEX_UNIT_SP, lineTextSize(mLine));
		mEView.setRotation(90 * mDirection);
		mValueText.setText(lineValue(mLine));
	}

	@Override
	public void onTouch(MotionEvent ev) {
		if (!mClickable || mLine < 0) {
			return;
		}
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			mDownX = ev.getX();
			mDownY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP) {
			float dx = ev.getX() - mDownX;
			float dy = ev.getY() - mDownY;
			float min = SWIPE_MIN_DP * getResources().getDisplayMetrics().density;
			if (Math.abs(dx) < min && Math.abs(dy) < min) {
				return;
			}
			if (Math.abs(dx) > Math.abs(dy)) {
				answer(dx > 0 ? 0 : 2);
			} else {
				answer(dy > 0 ? 1 : 3);
			}
		}
	}

	final void answer(int direction) {
		if (direction == mDirection) {
			mLine++;
			mWrong = 0;
			if (mLine == LINES) {
				finishTest(lineValue(LINES - 1));
				return;
			}
		} else if (++mWrong >= 2) {
			finishTest(lineValue(mLine - 1));
			return;
		}
		showLine();
	}

	private void finishTest(String value) {
		mLine = -1;
		mEView.setVisibility(View.INVISIBLE);
		mValueText.setText(value);
		mGuideInfo.setText(getString(R.string.cc_measure_vision_value_result, value));
		CoinGainChecker.writeData(getActivity(), "visonSeruo", value);
		if (mCb != null) {
			mCb.addScore(10);
			mCb.syncResult(0, 0, value);
		}
	}
}
