/*
 * Wraps BreathRateResultActivity.resetLayoutProc in a Runnable, so the layout reset can be handed
 * off and run later.
 */
package comm.cchong.Measure.breatheRate;

class ResetLayoutTask implements Runnable {
    final BreathRateResultActivity activity;

    ResetLayoutTask(BreathRateResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.resetLayoutProc();
    }
}
