/*
 * Shows the share_success string as a toast through the fragment held by the share callback, which
 * posts this to the UI thread.
 */
package comm.cchong.HealthPlan;

import comm.cchong.HeartRatePro.R;

class ShareSuccessToastRunnable implements Runnable {

	final ShareCallback callback;
	
	ShareSuccessToastRunnable(ShareCallback sharecallback) 
	{
		super();
        callback = sharecallback;
	}

	@Override
	public void run() 
	{
		callback.fragment.showToast(callback.fragment.getString(R.string.share_success));
	}
}
