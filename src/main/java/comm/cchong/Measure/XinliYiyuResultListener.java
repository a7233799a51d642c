package comm.cchong.Measure;

import com.fennonex.cardioface.MeasureCallback;

/**
 * Fills the mXinliYiyuStr result, without checking it, and moves the flow to step 9.
 */
class XinliYiyuResultListener implements MeasureCallback {
    XinliYiyuResultListener(FastMeasureActivity f){
        activity = f;
    }

    private final FastMeasureActivity activity;
    @Override
    public void addScore(int add) {
        // Points are added once per day for this key. The displayed score is always refreshed.
        if (!activity.hasCheckToday("xinliYiyuCoin")) {
            activity.mScoreValue+=add;
        }
        activity.mScoreView.setText(""+ activity.mScoreValue);
    }

    @Override
    public void syncResult(int i, int high, int min, int rate, float time, String rzString) {
    }

    @Override
    public void syncResult(int rPeakType, int rhr, String xmlPath) {
        activity.mXinliYiyuStr = xmlPath;
        activity.mStep = 9;
        activity.gotoStep(activity.mStep);
    }
}
