package comm.cchong.Measure;

import com.fennonex.cardioface.MeasureCallback;

/**
 * Saves a positive result and moves the flow to step 8.
 */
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
    public void syncResult(int i, int high, int min, int rate, float time, String rzString) {
    }

    @Override
    public void syncResult(int rPeakType, int rhr, String xmlPath) {
        // A non-numeric or null value throws. A value of zero or below is skipped, and the step
        // still advances to 8.
        if (Integer.parseInt(xmlPath) > 0) {
            activity.saveData(xmlPath,"xinliKangya");
            activity.mXinliKangyaStr = xmlPath;
        }
        activity.mStep = 8;
        activity.gotoStep(activity.mStep);
    }
}
