/*
 * Receives Weibo share outcomes and moves each onto MyTaskActivity's UI thread through
 * runOnUiThread, as a ShareFailedRunnable or a ShareSuccessRunnable.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import comm.cchong.Common.Utility.SNSUtils.WeiboShareListener;

class ShareResultListener implements WeiboShareListener {

	final MyTaskActivity activity;
	
	ShareResultListener(MyTaskActivity act) {
		activity = act;
	}

	@Override
	public void onWeiboShareFailed(final String failReason) {
		// The runnable reads the activity through this listener.
		activity.runOnUiThread(new ShareFailedRunnable(this, failReason));
	}

	@Override
	public void onWeiboShareOK() {
		activity.runOnUiThread(new ShareSuccessRunnable(this));
	};

}
