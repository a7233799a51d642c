/*
 * Toast task run on the UI thread after a failed share. It reaches the fragment through the
 * callback that created it.
 */
package comm.cchong.HealthPlan;

import android.text.TextUtils;

import comm.cchong.HeartRatePro.R;

class ShareFailureToastRunnable2 implements Runnable
{
    final WeiboShareCallback callback;
    final String message;

    ShareFailureToastRunnable2(WeiboShareCallback callback, String message)
    {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run()
    {
        // TextUtils.isEmpty treats null and "" alike, so an error with no message falls back to
        // the generic share_failed string.
        if (TextUtils.isEmpty(message))
        {
            callback.fragment.showToast(callback.fragment.getString(R.string.share_failed));
        } else
        {
            callback.fragment.showToast(this.message);
        }
    }
}
