/*
 * Binds ResultBannerCallback to LungsBreatheResultActivity's mWebImage view and the activity; it
 * adds nothing of its own.
 */
package comm.cchong.Measure.lungsbreathe;

import comm.cchong.Measure.ResultBannerCallback;

/**
 * The banner of LungsBreatheResultActivity.
 */
class AdInfoCallback extends ResultBannerCallback {
    AdInfoCallback(LungsBreatheResultActivity activity) {
        super(activity.mWebImage, activity);
    }
}
