/*
 * Handles the listening stage. An award raises the activity's shared score unless
 * hasCheckToday("listenCoin") is true, and the result is stored in mListenStr before the flow
 * jumps to step 6.
 */
package comm.cchong.Measure;

import com.fennonex.cardioface.MeasureCallback;

class ListenResultListener implements MeasureCallback {
    ListenResultListener(FastMeasureActivity f){
        activity = f;
    }

    private final FastMeasureActivity activity;
    @Override
    public void addScore(int add) {
        if (!activity.hasCheckToday("listenCoin")) {
            activity.mScoreValue = activity.mScoreValue + add;

        }
        activity.mScoreView.setText(""+activity.mScoreValue);
    }

    @Override
    public void syncResult(int maxHeartRate, int minHeartRate, int period, int level, float add, String record) {
    }

    @Override
    public void syncResult(int value, int period, String record) {
        // The record is assigned as given, with no numeric check and no saveData call.
        activity.mListenStr = record;
        activity.mStep = 6;
        activity.gotoStep(activity.mStep);
    }
}
