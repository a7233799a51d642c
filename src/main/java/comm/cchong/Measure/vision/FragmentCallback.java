package comm.cchong.Measure.vision;

/**
 * The colour-blindness test on its own screen: its result is stored, and the screen closes.
 */
class FragmentCallback extends TabSyncCallback {
    FragmentCallback(VisionSemangActivity activity) {
        super(activity, "visionSemang");
    }

    @Override
    public void syncResult(int value, int period, String record) {
        super.syncResult(value, period, record);
        activity.finish();
    }
}
