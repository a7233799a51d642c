package comm.cchong.Measure.heartrate;

import comm.cchong.Common.Utility.SNSUtils.WeiboShareListener;
import comm.cchong.HeartRatePro.R;

/**
 * Tells the user how a Weibo share went; failures may come from another thread.
 */
class ShareResultCallback implements WeiboShareListener {
    final HeartrateResultActivity activity;

    ShareResultCallback(HeartrateResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWeiboShareOK() {
        activity.runOnUiThread(new ToastRunnable(this, activity.getString(R.string.share_success)));
    }

    @Override
    public void onWeiboShareFailed(String msg) {
        activity.runOnUiThread(new ToastRunnable(this, msg));
    }
}
