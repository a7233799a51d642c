/*
 * Toasts the share_success string through the fragment held by the callback. WeiboShareCallback
 * posts this task to the UI thread when a share succeeds.
 */
package comm.cchong.HealthPlan;

import comm.cchong.HeartRatePro.R;

class ShareSuccessToastRunnable2 implements Runnable
{
    final WeiboShareCallback callback;

    ShareSuccessToastRunnable2(WeiboShareCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        callback.fragment.showToast(callback.fragment.getString(R.string.share_success));
    }
}
