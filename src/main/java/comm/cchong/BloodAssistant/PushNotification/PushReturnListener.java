package comm.cchong.BloodAssistant.PushNotification;

/**
 * Gets each result of a PushFetcher run: a PushFetcher.PUSH_* code and, for PUSH_OK, the body.
 */
public interface PushReturnListener {
	void onPushReturn(int result, String content);
}
