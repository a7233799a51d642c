/*
 * Wraps HeartrateResultActivity.resetLayoutProc in a Runnable, so the layout reset can be handed
 * off and run later.
 */
package comm.cchong.Measure.heartrate;

class ResetLayoutRunnable implements Runnable {
    final HeartrateResultActivity activity;

    ResetLayoutRunnable(HeartrateResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.resetLayoutProc();
    }
}
