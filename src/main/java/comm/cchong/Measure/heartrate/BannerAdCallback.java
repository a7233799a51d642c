/*
 * Binds ResultBannerCallback to HeartrateResultActivity's mWebImage view and the activity itself;
 * this subclass adds nothing more.
 */
package comm.cchong.Measure.heartrate;

import comm.cchong.Measure.ResultBannerCallback;

/**
 * The banner of HeartrateResultActivity.
 */
class BannerAdCallback extends ResultBannerCallback {
    BannerAdCallback(HeartrateResultActivity activity) {
        super(activity.mWebImage, activity);
    }
}
