package comm.cchong.Measure.breatheRate;

import android.text.TextUtils;

import comm.cchong.Common.Utility.SNSUtils.WeiboShareListener;
import comm.cchong.HeartRatePro.R;

/**
 * Tells the user how a Weibo share went; the reply may come from another thread.
 */
class ShareResultListener implements WeiboShareListener {
    final BreathRateResultActivity activity;

    ShareResultListener(BreathRateResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWeiboShareOK() {
        toast(activity.getString(R.string.share_success));
    }

    @Override
    public void onWeiboShareFailed(String msg) {
        toast(TextUtils.isEmpty(msg) ? activity.getString(R.string.share_failed) : msg);
    }

    private void toast(final String text) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showToast(text);
            }
        });
    }
}
