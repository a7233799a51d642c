package comm.cchong.Measure.breatheRate;

import comm.cchong.Measure.ResultShareListener;

/**
 * The Weibo share's outcome on BreathRateResultActivity.
 */
class ShareResultListener extends ResultShareListener {
    ShareResultListener(BreathRateResultActivity activity) {
        super(activity);
    }
}
