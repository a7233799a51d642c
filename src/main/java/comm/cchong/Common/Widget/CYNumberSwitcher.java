/*
 * setNumber stores the target and shows it at once. start then counts the text from 0 up to the
 * stored number over 800 ms, rewriting it on each animation frame.
 */
package comm.cchong.Common.Widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A number that start() counts up to from 0.
 */
public class CYNumberSwitcher extends TextView {
    private int mNumber;

    public CYNumberSwitcher(Context context) {
        super(context);
    }

    public CYNumberSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumber(int number) {
        mNumber = number;
        setText(String.valueOf(number));
    }

    public void start() {
        // With a negative number the count runs down from 0; with 0 the text stays at 0.
        ValueAnimator animator = ValueAnimator.ofInt(0, mNumber);
        animator.setDuration(800);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}
