/*
 * Keeps every level passed to updateVisualizer and draws the latest 512 as joined line segments,
 * scaled so that a level of 128 reaches the top edge. getWaveNumber counts breaths by comparing
 * the stored levels against 1.7 times their minimum and counting long runs above that threshold.
 * clearData empties the list between tests.
 */
package comm.cchong.Measure.breatheRate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import comm.cchong.HeartRatePro.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Draws the recorded breath levels as a wave line.
 */
public class BreathWaveView extends View {

	private Context mContext;
    /**
     * Number of samples drawn; mPoints holds four floats (x0, y0, x1, y1) for each segment.
     */
    private int VALUE_NUM = 512;
    private ArrayList<Float> mDataList = new ArrayList<Float>(VALUE_NUM);

    private float[] mPoints;
    private Rect mRect = new Rect();

    private Paint mForePaint = new Paint();
    /**
     * The running minimum of the samples. It only ever decreases, and clearData does not reset it,
     * so it carries over from one test to the next.
     */
    private float mBaseValue = 128.0f;

    public BreathWaveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    public BreathWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public BreathWaveView(Context context) {
        super(context);
        mContext = context;
        init();
    }

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Rounds to the nearest pixel: 3 dp at density 2.75 gives (int)(8.25 + 0.5) = 8.
		return (int) (dpValue * scale + 0.5f);
	}

    private void init() {
        mForePaint.setStrokeWidth(dip2px(mContext, 3));
        mForePaint.setAntiAlias(true);
        mForePaint.setColor(getResources().getColor(R.color.button_bkg_orange_solid_press));
    }

    public void clearData() {
        mDataList.clear();
        // Zeroes the old segment coordinates. drawLines draws the whole array, so after this a
        // later draw with fewer samples draws zero-length lines at the origin rather than stale
        // segments.
        if (mPoints != null && mPoints.length > 1) {
            for (int i = 0; i < mPoints.length; i++) mPoints[i] = 0.0f;
        }
    }

    public int getWaveNumber() {
    	int waves = 0;
		// Fewer than 10 samples always yield 0 waves.
		if(mDataList.size()>=10) {
			for(int i=0;i<mDataList.size();i++){
				if(mBaseValue>mDataList.get(i)){
					mBaseValue = mDataList.get(i);
				}
			}

            // Example: a minimum of 4 gives 6.8, which is raised to the floor of 10; a minimum of
            // 20 gives 34.
            float thresh = mBaseValue * 1.7f;
            // 防止基频为0的情况
            if (thresh < 10)
            {
                thresh = 10;
            }

            // The sample that switches the state to above is not counted. A wave is counted when
            // more than 10 further samples stay above thresh and the run then drops to or below
            // it, so a run still above thresh at the end of the list is not counted. Example with
            // thresh 10: 5, then twelve 40s, then 5 gives one wave.
            boolean state = false;
            if(mDataList.get(0) > thresh) {
                state = true;
            }

            int above = 0;
            int below = 0;
            for (int i = 0; i < mDataList.size(); i++) {

                if (state == true) {
                    if (mDataList.get(i) > thresh) {
                        above++;
                    } else {
                        if (above > 10) {
                            waves++;
                        }
                        above = 0;
                        state = false;
                    }
                } else if (state == false) {
                    if (mDataList.get(i) < thresh) {
                        below++;
                    } else {
                        below = 0;
                        state = true;
                    }
                }
            }
		}
        return waves;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mDataList.size() > 0) {
            StringBuffer logValues = new StringBuffer(4096);
            for (int i = 0; i < mDataList.size(); i++) {
                logValues.append(mDataList.get(i) + "" + "    ");
            }
            Log.d("xxxx.onDraw", "logValues = " + logValues.toString());

            int width = getWidth();
            int height = getHeight();
            mRect.set(0, 0, width, height);

            // Allocated once as 2048 floats, four per segment, and reused on every draw.
            if (mPoints == null || mPoints.length < VALUE_NUM * 4) {
                mPoints = new float[VALUE_NUM * 4];
            }
            // only the last VALUE_NUM values are drawn
            int start = 0;
            // The loop body runs at most once. With more than 512 samples, start becomes size -
            // 512; for example 600 samples give start 88 and segments 88–89 through 598–599.
            while (start + VALUE_NUM < mDataList.size()) {
                start = mDataList.size() - VALUE_NUM;
            }
            for (int i = start; i < start + VALUE_NUM - 1; i++) {
                if (i >= mDataList.size() - 1) {
                    break;
                }
                int plotIndex = i - start;
                // x uses integer division to spread 511 segments across the width. y puts level 0
                // at the bottom and 128 at the top, so larger levels land above the view.
                mPoints[plotIndex * 4] = mRect.width() * plotIndex / (VALUE_NUM - 1);
                mPoints[plotIndex * 4 + 1] = mRect.height() - (mRect.height() * mDataList.get(i) / 128.0f) ;
                mPoints[plotIndex * 4 + 2] = mRect.width() * (plotIndex + 1) / (VALUE_NUM - 1);
                mPoints[plotIndex * 4 + 3] = mRect.height() - (mRect.height() * mDataList.get(i + 1) / 128.0f);
            }
            canvas.drawLines(Arrays.copyOfRange(mPoints, 0, mPoints.length), mForePaint);
        }

    }

    public void updateVisualizer(float level) {
        // Each call appends without any bound and triggers a redraw.
        mDataList.add(level);
        invalidate();
    }
}
