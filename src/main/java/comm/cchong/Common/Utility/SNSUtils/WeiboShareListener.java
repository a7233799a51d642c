package comm.cchong.Common.Utility.SNSUtils;

/**
 * Hears how a Weibo share ended. Listeners take either the code (onWeiboShareFinished) or the two
 * outcomes (onWeiboShareOK, onWeiboShareFailed); the code reaches both.
 */
public interface WeiboShareListener {
	int WEIBOSHARE_FINISH_SUCCEED = 0;
	int WEIBOSHARE_FINISH_FAIL = 1;

	default void onWeiboShareFinished(int errCode) {
		if (errCode == WEIBOSHARE_FINISH_SUCCEED) {
			onWeiboShareOK();
		} else {
			onWeiboShareFailed("");
		}
	}

	default void onWeiboShareOK() {
	}

	default void onWeiboShareFailed(String reason) {
	}

	/** The user allowed the app to post; the share that waited for it can go now. */
	default void onAuthSuccess() {
	}
}
