/*
 * Handles the lungs breath stage. Awards update the activity's shared score, and a positive result
 * is kept in mLungsBreathStr before the activity moves straight to
 * FastMeasureActivity.STEP_RESULT.
 */
package comm.cchong.Measure;

import com.fennonex.cardioface.MeasureCallback;

class LungsBreathResultListener implements MeasureCallback {
    LungsBreathResultListener(FastMeasureActivity f){
        activity = f;
    }

    private final FastMeasureActivity activity;
    @Override
    public void addScore(int add) {
        if (!activity.hasCheckToday("lungsBreathCoin")) {
            activity.mScoreValue+=add;
        }
        activity.mScoreView.setText(""+ activity.mScoreValue);
    }

    @Override
    public void syncResult(int maxHeartRate, int minHeartRate, int period, int level, float add, String record) {
    }

    @Override
    public void syncResult(int value, int period, String record) {
        // A record of "0" leaves mLungsBreathStr unchanged, and a non-numeric record makes
        // parseInt throw. No saveData call is made for this stage.
        if (Integer.parseInt(record) > 0) {
            activity.mLungsBreathStr = record;
        }
        activity.mStep = FastMeasureActivity.STEP_RESULT;
        activity.gotoStep(activity.mStep);
    }
}
