package comm.cchong.Measure.listening;

import comm.cchong.Measure.ResultShareListener;

/**
 * The Weibo share's outcome on ListenMeasureResultActivity.
 */
class ShareResultListener extends ResultShareListener {
    ShareResultListener(ListenMeasureResultActivity activity) {
        super(activity);
    }
}
