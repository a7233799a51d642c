package comm.cchong.Measure.breatheRate;

/**
 * Starts the recorder made by startRecordThread, unless the test was stopped meanwhile.
 */
class StartRecordTask implements Runnable {
    final BreathRateSoundFragment fragment;

    StartRecordTask(BreathRateSoundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.mRecord != null) {
            fragment.mRecord.start();
        }
    }
}
