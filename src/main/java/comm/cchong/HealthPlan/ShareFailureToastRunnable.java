/*
 * Shows a share-failure toast through the fragment held by the callback; a null or empty error
 * message falls back to the share_failed string resource.
 */
package comm.cchong.HealthPlan;

import android.text.TextUtils;

import comm.cchong.HeartRatePro.R;

class ShareFailureToastRunnable implements Runnable {

	final String message;
	final ShareCallback callback;

	ShareFailureToastRunnable(ShareCallback sharecallback, String message) 
	{
		super();
        callback = sharecallback;
		this.message = message;
	}

	@Override
	public void run() 
	{
        if (TextUtils.isEmpty(message)) 
            callback.fragment.showToast(callback.fragment.getString(R.string.share_failed));
        else 
            callback.fragment.showToast(message);
	}
}
