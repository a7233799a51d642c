package comm.cchong.Measure;

import com.fennonex.cardioface.MeasureCallback;

/**
 * Fills the mVisonSemangStr result and moves the flow to step 4.
 */
class VisionSemangResultListener implements MeasureCallback {
    VisionSemangResultListener(FastMeasureActivity f){
        activity = f;
    }

    private final FastMeasureActivity activity;
    @Override
    public void addScore(int add) {
        // Points are added once per day for this key. The displayed score is always refreshed.
        if(!activity.hasCheckToday("visionSemangCoin")){
            activity.mScoreValue += add;
        }
        activity.mScoreView.setText(""+ activity.mScoreValue);
    }

    @Override
    public void syncResult(int i, int high, int min, int rate, float time, String rzString) {

    }

    @Override
    public void syncResult(int rPeakType, int rhr, String xmlPath) {
        activity.mVisonSemangStr = xmlPath;
        activity.mStep = 4;
        activity.gotoStep(activity.mStep);
    }
}
