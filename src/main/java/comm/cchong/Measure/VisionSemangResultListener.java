/*
 * Handles one vision stage of FastMeasureActivity. An award is added to the shared mScoreValue
 * unless hasCheckToday("visionSemangCoin") is true, and the score label is rewritten on every
 * call.
 */
package comm.cchong.Measure;

import com.fennonex.cardioface.MeasureCallback;

/**
 * Fills the mVisionSemangStr result and moves the flow to step 4.
 */
class VisionSemangResultListener implements MeasureCallback {
    VisionSemangResultListener(FastMeasureActivity f){
        activity = f;
    }

    private final FastMeasureActivity activity;
    @Override
    public void addScore(int add) {
        if(!activity.hasCheckToday("visionSemangCoin")){
            activity.mScoreValue += add;
        }
        activity.mScoreView.setText(""+ activity.mScoreValue);
    }

    @Override
    public void syncResult(int maxHeartRate, int minHeartRate, int period, int level, float add, String record) {

    }

    @Override
    public void syncResult(int value, int period, String record) {
        // record is stored as given, with no numeric check and no saveData call, so an empty or
        // non-numeric string is accepted here.
        activity.mVisionSemangStr = record;
        activity.mStep = 4;
        activity.gotoStep(activity.mStep);
    }
}
