package comm.cchong.Measure.vision;

import comm.cchong.Measure.ResultShareListener;

/**
 * The Weibo share's outcome on VisionColorGameResultActivity.
 */
class ShareResultCallback extends ResultShareListener {
	ShareResultCallback(VisionColorGameResultActivity activity) {
		super(activity);
	}
}
