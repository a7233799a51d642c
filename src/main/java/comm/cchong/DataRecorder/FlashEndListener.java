package comm.cchong.DataRecorder;

import android.animation.Animator;

/**
 * At the end of the calendar's slide, moves it to the month the slide went to and puts the grids back at rest.
 */
class FlashEndListener implements Animator.AnimatorListener {

	private final CalenderViewWithoutLayout view;

	FlashEndListener(CalenderViewWithoutLayout view) {
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (view.mMoveDirect == 1) {
			view.MoveDateRight();
		} else if (view.mMoveDirect == -1) {
			view.MoveDateLeft();
		}
		view.mStartPosX = 0;
		view.mStartPosY = 0;
		view.mMoveDirect = 0;
		view.invalidate();
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}
}
