package com.fennonex.cardioface.camera.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import comm.cchong.HeartRatePro.R;

/**
 * A ring drawn clockwise from degreeFrom to degreeTo (0 is three o'clock, -90 twelve o'clock), used
 * as a measuring clock: animateNew sweeps its end over a given time on the clock, whatever the
 * system's animation settings, and then tells its listener.
 */
public class ArcView extends View {
    private static final int FRAME_MILLIS = 50;

    public interface AnimationListener {
        void onAnimationEnd();
    }

    private float mDegreeFrom = -90;
    private float mDegreeTo = -90;
    private final Paint mPaint = new Paint();
    private final RectF mOval = new RectF();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mFrom, mTo, mDuration;
    private long mStartTime;
    private AnimationListener mListener;

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(CardioExtraView.dip2px(context, 4));
        mPaint.setColor(getResources().getColor(R.color.button_bkg_orange_solid_press));
    }

    public void setDegreeFrom(float degree) {
        mDegreeFrom = degree;
        invalidate();
    }

    public void setDegreeTo(float degree) {
        mDegreeTo = degree;
        invalidate();
    }

    /**
     * Sweeps the end of the ring from `from` to `to` in `ms` milliseconds; the listener (may be
     * null) hears the end of the sweep unless stopAnimation comes first.
     */
    public void animateNew(int from, int to, int ms, AnimationListener listener) {
        stopAnimation();
        mFrom = from;
        mTo = to;
        mDuration = ms;
        mListener = listener;
        mStartTime = SystemClock.uptimeMillis();
        setDegreeFrom(from);
        mStep.run();
    }

    /**
     * Stops a sweep where it is, without telling its listener.
     */
    public void stopAnimation() {
        mHandler.removeCallbacks(mStep);
        mListener = null;
    }

    private final Runnable mStep = new Runnable() {
        @Override
        public void run() {
            long elapsed = SystemClock.uptimeMillis() - mStartTime;
            if (elapsed < mDuration) {
                setDegreeTo(mFrom + (mTo - mFrom) * (float) elapsed / mDuration);
                mHandler.postDelayed(this, FRAME_MILLIS);
                return;
            }
            setDegreeTo(mTo);
            AnimationListener listener = mListener;
            mListener = null;
            if (listener != null) {
                listener.onAnimationEnd();
            }
        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = mPaint.getStrokeWidth() / 2;
        mOval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(mOval, mDegreeFrom, mDegreeTo - mDegreeFrom, false, mPaint);
    }
}
