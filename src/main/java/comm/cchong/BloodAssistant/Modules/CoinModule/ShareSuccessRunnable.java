package comm.cchong.BloodAssistant.Modules.CoinModule;

import comm.cchong.BloodAssistant.network.OperationSender;
import comm.cchong.HeartRatePro.R;

/**
 * Shows the share-success toast and reports the share. ShareResultListener posts it to the UI
 * thread.
 */
class ShareSuccessRunnable implements Runnable {
	final ShareResultListener listener;

	ShareSuccessRunnable(ShareResultListener shareResultListener) {
		listener = shareResultListener;
	}

	@Override
	public void run() {
		listener.activity.showToast(listener.activity.getString(R.string.share_success));
		// The share is the share task: the server marks it and CoinTaskHelper shows the reward.
		new OperationSender(listener.activity).sendOperation(new ShareRequest("weibo", new CoinTaskHelper()));
	}
}
