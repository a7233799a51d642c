/*
 * Handles the oxygen stage. Awards update the activity's shared score unless
 * hasCheckToday("oxygenCoin") is true, and a positive result is saved under "oxygen" and kept in
 * mOxygenStr; the flow then moves to step 7.
 */
package comm.cchong.Measure;

import com.fennonex.cardioface.MeasureCallback;

class OxygenResultListener implements MeasureCallback {
    OxygenResultListener(FastMeasureActivity f){
        activity = f;
    }

    private final FastMeasureActivity activity;
    @Override
    public void addScore(int add) {
        if (!activity.hasCheckToday("oxygenCoin")) {
            activity.mScoreValue+=add;
        }
        activity.mScoreView.setText(""+ activity.mScoreValue);
    }

    @Override
    public void syncResult(int maxHeartRate, int minHeartRate, int period, int level, float add, String record) {
    }

    @Override
    public void syncResult(int value, int period, String record) {
        // A non-numeric record makes parseInt throw, and "0" skips both the save and the
        // assignment, but the step still advances.
        if (Integer.parseInt(record) > 0) {
            activity.saveData(record,"oxygen");
            activity.mOxygenStr = record;
        }
        activity.mStep = 7;
        activity.gotoStep(activity.mStep);
    }
}
