package comm.cchong.Measure;

import android.text.TextUtils;

import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.Common.Utility.SNSUtils.WeiboShareListener;
import comm.cchong.HeartRatePro.R;

/**
 * Toasts the Weibo share's outcome on a result screen: the failure's message, or share_failed when
 * it has none; the reply may come from another thread.
 */
public class ResultShareListener implements WeiboShareListener {
    final CCSupportActivity activity;

    public ResultShareListener(CCSupportActivity activity) {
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
