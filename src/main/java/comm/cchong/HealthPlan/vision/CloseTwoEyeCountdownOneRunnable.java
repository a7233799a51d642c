package comm.cchong.HealthPlan.vision;

import android.os.Handler;

/**
 * Shows "1", then a second later "0" and the first round of the loop, unless the screen was left.
 */
class CloseTwoEyeCountdownOneRunnable implements Runnable {
	final CloseTwoEyeCountdownTwoRunnable owner;

	CloseTwoEyeCountdownOneRunnable(CloseTwoEyeCountdownTwoRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.mTimeBack.setText("1");
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				VisionTrainCloseTwoEyeActivity activity = owner.activity;
				activity.mTimeBack.setText("0");
				if (!activity.mbQuit) {
					activity.mBallCover.startAnimation(activity.mAnimationHide);
				}
			}
		}, 1000);
	}
}
