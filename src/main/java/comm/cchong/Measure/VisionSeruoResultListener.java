package comm.cchong.Measure;

import com.fennonex.cardioface.MeasureCallback;

/**
 * Fills the mVisonSeruoStr result and moves the flow to step 5.
 */
class VisionSeruoResultListener implements MeasureCallback{
    VisionSeruoResultListener(FastMeasureActivity f){
        activity = f;
    }

    private final FastMeasureActivity activity;
    @Override
    public void addScore(int add) {
        // The key is used exactly as spelled here; any other spelling would be a separate daily
        // flag.
        if(!activity.hasCheckToday("visonSeruoCoin")){
            activity.mScoreValue += add;
        }
        activity.mScoreView.setText(""+ activity.mScoreValue);
    }

    @Override
    public void syncResult(int i, int high, int min, int rate, float time, String rzString) {

    }

    @Override
    public void syncResult(int rPeakType, int rhr, String xmlPath) {
        activity.mVisonSeruoStr = xmlPath;
        activity.mStep = 5;
        activity.gotoStep(activity.mStep);
    }
}
