/*
 * Reads the activity's mWebImage once, at construction, so that view must be bound before this
 * callback is created.
 */
package comm.cchong.Measure.breatheRate;

import comm.cchong.Measure.ResultBannerCallback;

/**
 * The banner of BreathRateResultActivity.
 */
class AdInfoCallback extends ResultBannerCallback {
    AdInfoCallback(BreathRateResultActivity activity) {
        super(activity.mWebImage, activity);
    }
}
