package com.fennonex.cardioface.camera.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.fennonex.cardioface.ak;

/**
 * A ring drawn clockwise from degreeFrom to degreeTo (0 is three o'clock, -90 twelve o'clock), used
 * as a progress clock; animateNew sweeps its end over a given time.
 */
public class ArcView extends View {
    private float mDegreeFrom = -90;
    private float mDegreeTo = -90;
    private final Paint mPaint = new Paint();
    private final RectF mOval = new RectF();
    private ValueAnimator mAnimator;

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(CardioExtraView.dip2px(context, 4));
        mPaint.setColor(getResources().getColor(ak.button_bkg_orange_solid_press));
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
     * Sweeps the end of the ring from `from` to `to` in `ms` milliseconds; the listener hears the
     * end of the sweep unless stopAnimation comes first.
     */
    public void animateNew(int from, int to, int ms, Animator.AnimatorListener listener) {
        stopAnimation();
        setDegreeFrom(from);
        mAnimator = ValueAnimator.ofFloat(from, to);
        mAnimator.setDuration(ms);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setDegreeTo((Float) animation.getAnimatedValue());
            }
        });
        if (listener != null) {
            mAnimator.addListener(listener);
        }
        mAnimator.start();
    }

    /**
     * Stops a sweep where it is, without telling its listener.
     */
    public void stopAnimation() {
        if (mAnimator != null) {
            mAnimator.removeAllListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = mPaint.getStrokeWidth() / 2;
        mOval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(mOval, mDegreeFrom, mDegreeTo - mDegreeFrom, false, mPaint);
    }
}
