/*
 * Delayed step of the close-two-eye loop that plays a sound and starts the hide animation on the
 * ball cover.
 */
package comm.cchong.HealthPlan.vision;

class CloseTwoEyeBallRunnable implements Runnable {

	final CloseTwoEyeRepeatAnimationListener owner;

	CloseTwoEyeBallRunnable(CloseTwoEyeRepeatAnimationListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Plays sound ID 1 at full left and right volume, with priority 0, no loop and normal
		// rate.
		owner.activity.soundPool.play(1, 1, 1, 0, 0, 1);

		owner.activity.mBallCover.startAnimation(owner.activity.mAnimationHide);

	}

}
