package comm.cchong.HealthPlan.loseWeight;

/**
 * One card of the six-pack workout: its label, whether it is an exercise (not the done card), and
 * its image.
 */
class SixPackCard {
	final SixPackExeActivity activity;
	String label;
	boolean isExercise;
	int imageId;

	SixPackCard(SixPackExeActivity activity) {
		this.activity = activity;
	}
}
