/*
 * setDegreeFrom and setDegreeTo place the arc, and setDegreeTo also shows it at once. start then
 * moves the drawn end from the start angle to the end angle over 800 ms, redrawing on each frame.
 * onDraw draws the full ring first and the arc over it.
 */
package comm.cchong.Common.Widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring with an arc drawn from one angle to another (degrees, -90 is the top); start() sweeps the arc from its start
 * angle to its end angle.
 */
public class ArcViewNew extends View {
    private final Paint mRing = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();
    private float mDegreeFrom = -90;
    private float mDegreeTo = -90;
    /**
     * Where the arc's end is drawn now; it equals mDegreeTo except while start is animating.
     */
    private float mShownTo = -90;

    public ArcViewNew(Context context) {
        this(context, null);
    }

    public ArcViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRing.setStyle(Paint.Style.STROKE);
        mRing.setColor(0xFFE0E0E0);
        mArc.setStyle(Paint.Style.STROKE);
        mArc.setColor(0xFF43A047);
    }

    public void setDegreeFrom(float degree) {
        mDegreeFrom = degree;
    }

    public void setDegreeTo(int degree) {
        mDegreeTo = degree;
        mShownTo = degree;
        invalidate();
    }

    public void start() {
        // Both angles are read when start is called, so they must be set first; the arc grows from
        // zero length to its full sweep.
        ValueAnimator animator = ValueAnimator.ofFloat(mDegreeFrom, mDegreeTo);
        animator.setDuration(800);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mShownTo = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the shorter side, and the bounds are inset by one stroke so
        // that the stroke stays inside the view: a 120 px square gives a 10 px stroke and bounds
        // from 10 to 110.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        mRing.setStrokeWidth(stroke);
        mArc.setStrokeWidth(stroke);
        mBounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawArc(mBounds, 0, 360, false, mRing);
        // The sweep is the end minus the start: going from -90 to 90 sweeps 180 degrees clockwise
        // from the top.
        canvas.drawArc(mBounds, mDegreeFrom, mShownTo - mDegreeFrom, false, mArc);
    }
}
