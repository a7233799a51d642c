/*
 * Handles the xinli zibi stage. Awards update the activity's shared score unless
 * hasCheckToday("xinliZibiCoin") is true, and the result is put into mXinliZibiStr before the flow
 * moves to step 10.
 */
package comm.cchong.Measure;

import com.fennonex.cardioface.MeasureCallback;

class XinliZibiResultListener implements MeasureCallback {
    XinliZibiResultListener(FastMeasureActivity f){
        activity = f;
    }

    private final FastMeasureActivity activity;
    @Override
    public void addScore(int add) {
        if (!activity.hasCheckToday("xinliZibiCoin")) {
            activity.mScoreValue += add;
        }
        activity.mScoreView.setText(""+activity.mScoreValue);
    }

    @Override
    public void syncResult(int maxHeartRate, int minHeartRate, int period, int level, float add, String record) {
    }

    @Override
    public void syncResult(int value, int period, String record) {
        // Kept as given, with no numeric check and no saveData call, unlike the stages that parse
        // their record.
        activity.mXinliZibiStr = record;
        activity.mStep = 10;
        activity.gotoStep(activity.mStep);
    }
}
