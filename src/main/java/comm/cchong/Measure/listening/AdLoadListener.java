/*
 * Binds ResultBannerCallback to ListenMeasureResultActivity's mWebImage view and the activity; it
 * adds nothing of its own.
 */
package comm.cchong.Measure.listening;

import comm.cchong.Measure.ResultBannerCallback;

/**
 * The banner of ListenMeasureResultActivity.
 */
class AdLoadListener extends ResultBannerCallback {
    AdLoadListener(ListenMeasureResultActivity activity) {
        super(activity.mWebImage, activity);
    }
}
