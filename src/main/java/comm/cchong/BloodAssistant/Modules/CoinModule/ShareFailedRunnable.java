/*
 * Shows a share-failure toast: the given failure reason when there is one, otherwise the generic
 * share_failed text.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.text.TextUtils;

import comm.cchong.HeartRatePro.R;

class ShareFailedRunnable implements Runnable {
	final ShareResultListener listener;
	final String failReason;

	ShareFailedRunnable(ShareResultListener shareResultListener, String reason) {
		listener = shareResultListener;
		failReason = reason;
	}

	@Override
	public void run() {
		// TextUtils.isEmpty treats both null and "" as no reason, so both fall back to the generic
		// text.
		if(TextUtils.isEmpty(failReason)) {
			listener.activity.showToast(listener.activity.getString(R.string.share_failed));
		} else {
			listener.activity.showToast(failReason);
		}
	}
}
