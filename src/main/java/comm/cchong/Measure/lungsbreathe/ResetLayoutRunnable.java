/*
 * Runnable that, whenever it runs, calls resetLayoutProc on the LungsBreatheResultActivity it was
 * built with.
 */
package comm.cchong.Measure.lungsbreathe;

class ResetLayoutRunnable implements Runnable {
    final LungsBreatheResultActivity activity;

    ResetLayoutRunnable(LungsBreatheResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.resetLayoutProc();
    }
}
