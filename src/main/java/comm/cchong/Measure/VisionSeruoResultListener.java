/*
 * Handles another vision stage. An award is added to the shared mScoreValue unless
 * hasCheckToday("visonSeruoCoin") is true, and the score label is refreshed on every call whether
 * or not points were added.
 */
package comm.cchong.Measure;

import com.fennonex.cardioface.MeasureCallback;

/**
 * Fills the mVisionSeruoStr result and moves the flow to step 5.
 */
class VisionSeruoResultListener implements MeasureCallback{
    VisionSeruoResultListener(FastMeasureActivity f){
        activity = f;
    }

    private final FastMeasureActivity activity;
    @Override
    public void addScore(int add) {
        if(!activity.hasCheckToday("visonSeruoCoin")){
            activity.mScoreValue += add;
        }
        activity.mScoreView.setText(""+ activity.mScoreValue);
    }

    @Override
    public void syncResult(int maxHeartRate, int minHeartRate, int period, int level, float add, String record) {

    }

    @Override
    public void syncResult(int value, int period, String record) {
        // Stored as given, with no numeric check and no saveData call, so any string, including an
        // empty one, is kept.
        activity.mVisionSeruoStr = record;
        activity.mStep = 5;
        activity.gotoStep(activity.mStep);
    }
}
