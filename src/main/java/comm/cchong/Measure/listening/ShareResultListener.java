package comm.cchong.Measure.listening;

import android.text.TextUtils;

import comm.cchong.Common.Utility.SNSUtils.WeiboShareListener;
import comm.cchong.HeartRatePro.R;

/**
 * Toasts the Weibo share's outcome on the result screen: the failure's message, or share_failed
 * when it has none.
 */
class ShareResultListener implements WeiboShareListener {
    final ListenMeasureResultActivity activity;

    ShareResultListener(ListenMeasureResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWeiboShareOK() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showToast(activity.getString(R.string.share_success));
            }
        });
    }

    @Override
    public void onWeiboShareFailed(final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showToast(TextUtils.isEmpty(msg) ? activity.getString(R.string.share_failed) : msg);
            }
        });
    }
}
