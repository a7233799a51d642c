package comm.cchong.Measure.vision;

/**
 * Sizes the spacer once the result screen has been laid out.
 */
class ResetLayoutTask implements Runnable {
	final VisionColorGameResultActivity activity;

	ResetLayoutTask(VisionColorGameResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.resetLayoutProc();
	}
}
