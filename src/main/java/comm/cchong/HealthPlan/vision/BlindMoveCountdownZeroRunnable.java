/*
 * Last countdown step: it shows "0" and then starts the activity's timer, reaching the activity
 * through two owner links.
 */
package comm.cchong.HealthPlan.vision;

class BlindMoveCountdownZeroRunnable implements Runnable {

	final BlindMoveCountdownOneRunnable owner;

	BlindMoveCountdownZeroRunnable(BlindMoveCountdownOneRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.owner.activity.mTimeBack.setText("0");

		owner.owner.activity.startTimer();

	}
}
