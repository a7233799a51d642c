package comm.cchong.Measure.vision;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HeartRatePro.R;
import comm.cchong.Measure.MeasurePartFragment;

import java.util.Random;

/**
 * Colour game: in a grid of squares of one colour, one square is a little lighter; each tap on it
 * scores and deals a new grid, larger and with a smaller difference. After 60 s the score is
 * stored under "visonColorGame" and shown on VisionColorGameResultActivity.
 */
@ContentView(id = R.layout.fragment_vision_color_game)
public class VisionColorGameFragment extends MeasurePartFragment {
	static final int GAME_SECONDS = 60;

	private LinearLayout mGrid;
	private TextView mTimeText;
	private TextView mScoreText;

	int mScore = 0;
	/**
	 * The lighter square's index, or -1 when no game runs.
	 */
	int mOddIndex = -1;
	private int mSecondsLeft;
	private final Random mRandom = new Random();
	final Handler mHandler = new Handler(Looper.getMainLooper());

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			if (--mSecondsLeft <= 0) {
				finishGame();
			} else {
				mTimeText.setText(mSecondsLeft + "s");
				mHandler.postDelayed(this, 1000);
			}
		}
	};

	private final View.OnClickListener mCellClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if ((Integer) v.getTag() == mOddIndex) {
				mScore++;
				mScoreText.setText("" + mScore);
				nextRound();
			}
		}
	};

	@Override
	protected void initView(View root) {
		super.initView(root);
		mGrid = (LinearLayout) findViewById(R.id.color_grid);
		mTimeText = (TextView) findViewById(R.id.time_info);
		mScoreText = (TextView) findViewById(R.id.bmp_info);
		findViewById(R.id.start_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOddIndex < 0) {
					mScore = 0;
					mSecondsLeft = GAME_SECONDS;
					mScoreText.setText("0");
					mTimeText.setText(mSecondsLeft + "s");
					nextRound();
					mHandler.postDelayed(mTick, 1000);
				}
			}
		});
	}

	@Override
	public void onPause() {
		super.onPause();
		mHandler.removeCallbacks(mTick);
		mOddIndex = -1;
		mGrid.removeAllViews();
	}

	/**
	 * Deals an n x n grid, n from 2 up to 7 as the score grows; the odd square's brightness is
	 * higher by 0.2 * 0.85^score, at least 0.02.
	 */
	private void nextRound() {
		int n = Math.min(2 + mScore / 4, 7);
		float[] hsv = {mRandom.nextInt(360), 0.6f, 0.75f};
		int base = Color.HSVToColor(hsv);
		hsv[2] += Math.max(0.02f, (float) (0.2 * Math.pow(0.85, mScore)));
		int odd = Color.HSVToColor(hsv);
		mOddIndex = mRandom.nextInt(n * n);
		int size = (int) (280 * getResources().getDisplayMetrics().density / n);
		mGrid.removeAllViews();
		for (int r = 0; r < n; r++) {
			LinearLayout row = new LinearLayout(getActivity());
			for (int c = 0; c < n; c++) {
				View cell = new View(getActivity());
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
				params.setMargins(2, 2, 2, 2);
				cell.setLayoutParams(params);
				cell.setTag(r * n + c);
				cell.setBackgroundColor(r * n + c == mOddIndex ? odd : base);
				cell.setOnClickListener(mCellClick);
				row.addView(cell);
			}
			mGrid.addView(row);
		}
	}

	final void finishGame() {
		mHandler.removeCallbacks(mTick);
		mOddIndex = -1;
		mGrid.removeAllViews();
		mTimeText.setText("");
		CoinGainChecker.writeData(getActivity(), "visonColorGame", "" + mScore);
		if (mCb != null) {
			mCb.addScore(10);
			mCb.syncResult(mScore, 0, "" + mScore);
		}
		if (mbShowResult) {
			NV.o(getActivity(), VisionColorGameResultActivity.class, "value", mScore);
		}
	}
}
