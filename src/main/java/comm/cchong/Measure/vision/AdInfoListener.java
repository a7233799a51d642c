/*
 * Passes the activity's mWebImage view and the activity itself to the shared result banner
 * callback.
 */
package comm.cchong.Measure.vision;

import comm.cchong.Measure.ResultBannerCallback;

/**
 * The banner of VisionColorGameResultActivity.
 */
class AdInfoListener extends ResultBannerCallback {
	AdInfoListener(VisionColorGameResultActivity activity) {
		super(activity.mWebImage, activity);
	}
}
