/*
 * Fills the list of SNSDialogFragment with one labelled entry per setter call, in call order.
 * setData must come first, because every setter reads the activity for its label and for the share
 * it builds. Weixin chat and moments both go through WeixinPlatform. QZone and QQ both go through
 * a send intent to QQ's package, with the summary and the URL joined by a space.
 */
package comm.cchong.Common.Utility.SNSUtils;

import android.app.Activity;

import comm.cchong.HeartRatePro.R;

/**
 * The share dialog for Chinese users: Weixin chat, Weixin moments, Weibo, QZone and QQ, each set
 * with its own texts.
 */
public class CChongShareDialog extends SNSDialogFragment {
	static final String QQ_PACKAGE = "com.tencent.mobileqq";

	public void setData(Activity activity) {
		mActivity = activity;
	}

	public void setDauTitle(String title) {
		mTitle = title;
	}

	public void setWeixinPlatform(String title, String content, String imageUrl, String url) {
		addTarget(mActivity.getString(R.string.sns_weixin), new WeixinPlatform(mActivity, title, content, imageUrl, url));
	}

	public void setFriendsPlatform(String title, String content, String imageUrl, String url) {
		addTarget(mActivity.getString(R.string.sns_friends), new WeixinPlatform(mActivity, title, content, imageUrl, url));
	}

	public void setWeiboPlatform(String content, String imageUrl, WeiboShareListener listener) {
		addTarget(mActivity.getString(R.string.sns_weibo), new WeiboShare(mActivity, content, imageUrl, listener));
	}

	public void setQZonePlatform(String title, String summary, String imageUrl, String url, String iconUrl) {
		addTarget(mActivity.getString(R.string.sns_qzone), new IntentShare(mActivity, QQ_PACKAGE, null, title, summary + " " + url));
	}

	public void setQQPlatform(String title, String summary, String imageUrl, String url, String iconUrl) {
		addTarget(mActivity.getString(R.string.sns_qq), new IntentShare(mActivity, QQ_PACKAGE, null, title, summary + " " + url));
	}
}
