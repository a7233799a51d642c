/*
 * Handles the heart rate stage for FastMeasureActivity. Awards go into the activity's shared
 * score, and the result is saved and stored only when it parses to a positive number; the flow
 * then moves to step 2 either way.
 */
package comm.cchong.Measure;

import com.fennonex.cardioface.MeasureCallback;

class HeartRateResultListener implements MeasureCallback {
    HeartRateResultListener(FastMeasureActivity f){
        activity = f;
    }

    private final FastMeasureActivity activity;
    @Override
    public void addScore(int add) {
        if (!activity.hasCheckToday("heartRateCoin")) {
            activity.mScoreValue+=add;
        }
        activity.mScoreView.setText(""+ activity.mScoreValue);
    }

    @Override
    public void syncResult(int maxHeartRate, int minHeartRate, int period, int level, float add, String record) {
    }

    @Override
    public void syncResult(int value, int period, String record) {
        // record must be a decimal integer, or parseInt throws NumberFormatException; a value such
        // as "0" is skipped, yet the step still advances.
        if (Integer.parseInt(record) > 0) {
            activity.saveData(record,"heartRate");
            activity.mHeartRateStr = record;
        }
        activity.mStep = 2;
        activity.gotoStep(activity.mStep);
    }
}
