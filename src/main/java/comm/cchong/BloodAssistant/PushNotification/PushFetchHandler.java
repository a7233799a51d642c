/*
 * Delivers a fetch result on the handler's thread. It clears the fetcher's in-flight request, then
 * passes the result code and body text to the fetcher's callback.
 */
package comm.cchong.BloodAssistant.PushNotification;

import android.os.Handler;
import android.os.Message;

class PushFetchHandler extends Handler {
	final PushFetcher fetcher;

	PushFetchHandler(PushFetcher fetcher) {
		this.fetcher = fetcher;
	}

	@Override
	public void handleMessage(Message msg) {
		fetcher.get = null;

		int result = msg.what;
		String content = (String) msg.obj;

		fetcher.callback.onPushReturn(result, content);
	}
}
