package comm.cchong.HealthPlan;

import android.text.TextUtils;

import comm.cchong.HeartRatePro.R;

class ShareFailureToastRunnable implements Runnable {

	final String s;
	final ShareCallback callback;

	ShareFailureToastRunnable(ShareCallback sharecallback, String s) 
	{
		super();
        callback = sharecallback;
		this.s = s;
	}

	@Override
	public void run() 
	{
        // A null or empty message falls back to the generic share_failed string.
        if (TextUtils.isEmpty(s)) 
            callback.fragment.showToast(callback.fragment.getString(R.string.share_failed));
        else 
            callback.fragment.showToast(s);
	}
}
