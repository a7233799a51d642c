package comm.cchong.Measure.breatheRate;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

/**
 * Moves the marker along the breath-rate scale: each value is its left margin in pixels.
 */
class WaveAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final BreathRateResultActivity activity;

    WaveAnimatorUpdateListener(BreathRateResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.mHeartView.getLayoutParams();
        params.leftMargin = (Integer) animation.getAnimatedValue();
        activity.mHeartView.setLayoutParams(params);
    }
}
