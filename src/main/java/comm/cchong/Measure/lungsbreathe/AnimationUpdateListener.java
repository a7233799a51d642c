/*
 * Shares mHeartView with LungsBreatheResultActivity and changes only its left margin on each
 * frame.
 */
package comm.cchong.Measure.lungsbreathe;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

/**
 * Moves the marker on the result scale to the animated left offset.
 */
class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final LungsBreatheResultActivity activity;

    AnimationUpdateListener(LungsBreatheResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // This cast holds only if mHeartView's parent gives it margin layout params.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.mHeartView.getLayoutParams();
        // The animator must produce Integer values, as ValueAnimator.ofInt does; a float animator
        // would fail this cast.
        params.leftMargin = (Integer) animation.getAnimatedValue();
        // Setting the params back makes the view lay out again at the new margin.
        activity.mHeartView.setLayoutParams(params);
    }
}
