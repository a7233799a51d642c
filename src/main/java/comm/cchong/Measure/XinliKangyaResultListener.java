/*
 * Handles the xinli kangya stage. Awards update the activity's shared score unless
 * hasCheckToday("xinliKangyaCoin") is true, and a positive result is saved under "xinliKangya" and
 * kept in mXinliKangyaStr before the flow moves to step 8.
 */
package comm.cchong.Measure;

import com.fennonex.cardioface.MeasureCallback;

class XinliKangyaResultListener implements MeasureCallback {
    XinliKangyaResultListener(FastMeasureActivity f){
        activity = f;
    }

    private final FastMeasureActivity activity;
    @Override
    public void addScore(int add) {
        if (!activity.hasCheckToday("xinliKangyaCoin")) {
            activity.mScoreValue+=add;
        }
        activity.mScoreView.setText(""+activity.mScoreValue);
    }

    @Override
    public void syncResult(int maxHeartRate, int minHeartRate, int period, int level, float add, String record) {
    }

    @Override
    public void syncResult(int value, int period, String record) {
        // A non-numeric record makes parseInt throw; "0" skips saving, yet the flow still advances
        // to step 8.
        if (Integer.parseInt(record) > 0) {
            activity.saveData(record,"xinliKangya");
            activity.mXinliKangyaStr = record;
        }
        activity.mStep = 8;
        activity.gotoStep(activity.mStep);
    }
}
