/*
 * Receives the blood pressure stage's callbacks for FastMeasureActivity. Score awards update the
 * activity's shared mScoreValue and its label, and the single-value result is saved, kept in
 * mBloodPressureStr, and moves the flow to step 1.
 */
package comm.cchong.Measure;

import com.fennonex.cardioface.MeasureCallback;

class BloodPressureResultListener implements MeasureCallback {
    BloodPressureResultListener(FastMeasureActivity f){
        activity = f;
    }

    private final FastMeasureActivity activity;
    @Override
    public void addScore(int add) {
        // Points are added only when hasCheckToday reports no award under this key, but the label
        // is rewritten on every call.
        if (!activity.hasCheckToday("bloodPressureCoin")) {
            activity.mScoreValue += add;
        }
        activity.mScoreView.setText(""+activity.mScoreValue);
    }

    @Override
    public void syncResult(int maxHeartRate, int minHeartRate, int period, int level, float add, String record) {
    }

    @Override
    public void syncResult(int value, int period, String record) {

        activity.saveData(record,"bloodPressure");
        activity.mBloodPressureStr = record;
        activity.mStep = 1;
        activity.gotoStep(activity.mStep);
    }
}
