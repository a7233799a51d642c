package comm.cchong.HealthPlan.loseWeight;

/**
 * One card of the six-pack workout: a its label, b whether it is an exercise (not the done card),
 * c its image.
 */
class x {
	final SixPackExeActivity activity;
	String a;
	boolean b;
	int c;

	x(SixPackExeActivity activity) {
		this.activity = activity;
	}
}
