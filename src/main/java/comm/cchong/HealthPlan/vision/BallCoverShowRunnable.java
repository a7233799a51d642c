/*
 * Runs as a delayed task posted by FocusShowAnimationListener and starts the Zayan activity's hide
 * animation on its ball cover view.
 */
package comm.cchong.HealthPlan.vision;

class BallCoverShowRunnable implements Runnable {

	final FocusShowAnimationListener owner;

	BallCoverShowRunnable(FocusShowAnimationListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.mBallCover.startAnimation(owner.activity.mAnimationHide);

	}

}
