/*
 * Draws the last values passed to updateVisualizer, up to 512, as a connected line: x spreads the
 * values across the view's width, and y rises from the bottom edge, where 0 sits on the bottom and
 * 128 reaches the top. updateVisualizer appends a value, drops the oldest once more than 512 are
 * held and invalidates, so onDraw redraws from the list.
 */
package comm.cchong.Measure.lungsbreathe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import comm.cchong.HeartRatePro.R;

import java.util.ArrayList;
import java.util.Arrays;

public class SoundWaveView extends View {

    private int VALUE_NUM = 512;
    private ArrayList<Float> mDataList = new ArrayList<Float>(
            VALUE_NUM);
    private Rect mRect = new Rect();
    private Paint mForePaint = new Paint();
    private float[] mPoints;
    private Context mContext;

    public SoundWaveView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public SoundWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public SoundWaveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel. Example: density 3.0 and 0.5 dip give 1.5 + 0.5
        // = 2.0, so 2 px.
        return (int) (dipValue * scale + 0.5f);
    }

    private void init() {
        // Stroke is 0.5 dp wide, converted to pixels.
        this.mForePaint.setStrokeWidth(dip2px(mContext,0.5f));
        this.mForePaint.setAntiAlias(true);
        this.mForePaint.setColor(this.getResources().getColor(
                R.color.button_bkg_orange_solid_press));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDataList.size() > 0) {
            int width = getWidth();
            int height = getHeight();
            
            mRect.set(0, 0, width, height);

            // Four floats per segment (x0, y0, x1, y1), as drawLines expects; the array is
            // allocated once and reused.
            if (mPoints == null || mPoints.length < VALUE_NUM * 4) {
                mPoints = new float[VALUE_NUM * 4];
            }
            // 只画最近的 VALUE_NUM 个数据
            int begin = 0;
           
            if ((begin + VALUE_NUM) < mDataList.size()) {
                begin = mDataList.size() - VALUE_NUM;
            }
            
            // n values yield n-1 segments, each joining value i to value i+1.
            for (int i = begin; i < (VALUE_NUM + begin - 1)
                    && i < (mDataList.size() - 1); i++) {
                // The x positions use integer division before they are stored as floats. Example:
                // width 1022 over 511 steps puts each point 2 px apart.
                mPoints[(i - begin) * 4] = (mRect.width() * (i - begin)) / (VALUE_NUM - 1);
                // Example: height 200 and value 64 give 200 - 64*200/128 = 100, the middle; values
                // above 128 land above the top edge.
                mPoints[(i - begin) * 4 + 1] = mRect.height() - mDataList.get(i)
                		* mRect.height()/128;
                mPoints[(i - begin) * 4 + 2] = (mRect.width() * (i - begin + 1)) / (VALUE_NUM - 1);
                mPoints[(i - begin) * 4 + 3] = mRect.height() - mDataList.get(i+ 1)
                		* mRect.height()/128;
            }
            canvas.drawLines(Arrays.copyOfRange(mPoints, 0, mPoints.length),
                    mForePaint);
        }
    }

    public void updateVisualizer(float data) {
        mDataList.add(data);
        // The list is capped at VALUE_NUM by dropping the oldest value.
        if (mDataList.size() > VALUE_NUM) {
            mDataList.remove(0);
        }
        invalidate();
    }

}
