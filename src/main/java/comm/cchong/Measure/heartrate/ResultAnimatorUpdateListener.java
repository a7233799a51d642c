package comm.cchong.Measure.heartrate;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

/**
 * Moves the heart marker along the 30..120 scale: each value is its left margin in pixels.
 */
class ResultAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final HeartrateResultActivity activity;

    ResultAnimatorUpdateListener(HeartrateResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.mHeartView.getLayoutParams();
        params.leftMargin = (Integer) animation.getAnimatedValue();
        activity.mHeartView.setLayoutParams(params);
    }
}
