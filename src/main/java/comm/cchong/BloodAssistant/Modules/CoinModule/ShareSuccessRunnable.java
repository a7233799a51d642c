package comm.cchong.BloodAssistant.Modules.CoinModule;

import comm.cchong.HeartRatePro.R;

/**
 * Shows the share-success toast. ShareResultListener posts it to the UI thread.
 */
class ShareSuccessRunnable implements Runnable {
	final ShareResultListener listener;

	ShareSuccessRunnable(ShareResultListener shareResultListener) {
		listener = shareResultListener;
	}

	@Override
	public void run() {
		listener.activity.showToast(listener.activity.getString(R.string.share_success));
	}
}
