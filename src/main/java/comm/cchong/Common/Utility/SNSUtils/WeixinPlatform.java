package comm.cchong.Common.Utility.SNSUtils;

import android.app.Activity;
import android.content.Context;

/**
 * Shares a link with its title to a Weixin chat, or to the Weixin moments (friends).
 */
public class WeixinPlatform extends IntentShare {
	static final String PACKAGE = "com.tencent.mm";

	public WeixinPlatform(Activity activity, String title, String content, String imageUrl, String url) {
		super(activity, PACKAGE, null, title, (content.length() > 0 ? content : title) + " " + url);
	}

	public static boolean isWXAppSupported(Context context) {
		return isInstalled(context, PACKAGE);
	}
}
