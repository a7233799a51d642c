package comm.cchong.Common.Utility.SNSUtils;

import android.app.Activity;

/**
 * Posts a text to Weibo and tells the listener how it ended.
 */
public class WeiboShare extends IntentShare {
	static final String PACKAGE = "com.sina.weibo";
	private final WeiboShareListener mListener;

	public WeiboShare(Activity activity, String content, String imageUrl, WeiboShareListener listener) {
		super(activity, PACKAGE, null, "", content);
		mListener = listener;
	}

	@Override
	public void share() {
		shareLastData();
	}

	/** Sends the text given at construction, again after an authorisation. */
	public void shareLastData() {
		boolean sent = send();
		if (mListener != null) {
			mListener.onWeiboShareFinished(sent ? WeiboShareListener.WEIBOSHARE_FINISH_SUCCEED : WeiboShareListener.WEIBOSHARE_FINISH_FAIL);
		}
	}
}
