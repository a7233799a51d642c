package comm.cchong.DataRecorder;

import android.animation.ValueAnimator;

/**
 * Moves the calendar's grids to each animated offset of its slide.
 */
class FlashUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	private final CalenderViewWithoutLayout view;

	FlashUpdateListener(CalenderViewWithoutLayout view) {
		this.view = view;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		view.mStartPosX = (Integer) animation.getAnimatedValue();
		view.invalidate();
	}
}
