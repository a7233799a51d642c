/*
 * Receives the Weibo share outcome and posts both cases to the activity's UI thread: success
 * wrapped in ShareSuccessRunnable, and failure, with its message, in ShareToastRunnable.
 */
package comm.cchong.Measure.lungsbreathe;

import comm.cchong.Common.Utility.SNSUtils.WeiboShareListener;

class ShareResultCallback implements WeiboShareListener {
    final LungsBreatheResultActivity activity;

    ShareResultCallback(LungsBreatheResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWeiboShareOK() {
        activity.runOnUiThread(new ShareSuccessRunnable(this));
    }

    @Override
    public void onWeiboShareFailed(String msg) {
        activity.runOnUiThread(new ShareToastRunnable(this, msg));
    }
}
