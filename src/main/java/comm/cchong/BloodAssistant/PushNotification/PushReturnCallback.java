/*
 * Handles each fetch result and schedules the next poll. A PUSH_OK body is decrypted and parsed as
 * JSON, and push_type 1 can raise a notification. The service then restarts fetching, waiting 5
 * minutes after PUSH_NETFAIL and 5 seconds otherwise.
 */
package comm.cchong.BloodAssistant.PushNotification;

import comm.cchong.BloodAssistant.reminder.PushSettings;
import comm.cchong.Common.Utility.Decryptor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class PushReturnCallback implements PushReturnListener {
	final PushNotificationService service;
	PushReturnCallback(PushNotificationService service) {
		this.service = service;
	}

	@Override
	public void onPushReturn(int result, String content) {
		Logger.getInstance().log("push return");
		if(result == PushFetcher.PUSH_OK) {
			try {
				content = Decryptor.decrypt(content);
				JSONObject obj = new JSONObject(content);
				int type = obj.getInt("push_type");
				if(type == 1) { // new push message
					int problemId = obj.getInt("problem_id");
					int contentId = obj.getInt("content_id");
					String push_msg = obj.getString("push_msg");
					// PushSettings decides per problem and content id whether to notify. A JSON
					// error or missing key skips the rest and falls through to rescheduling.
					if (PushSettings.getInstance(service).shouldNotify(problemId, contentId)) {
						NotificationHelper.notify(service, problemId, push_msg);
					}

					HashMap<String, String> params = new HashMap<String, String>();
					params.put("problem_id", String.format("%d", problemId));
					params.put("content_id", String.format("%d", contentId));
					SimpleDateFormat timeformat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
					params.put("time", String.format(timeformat.format(new Date())));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		int sleepTime;
		// For example, PUSH_TIMEOUT after a long poll with no news retries in 5 s, while a network
		// failure backs off to 300000 ms.
		if(result == PushFetcher.PUSH_NETFAIL) {
			sleepTime = 5 * 60 * 1000;
		} else {
			sleepTime = 5 * 1000;
		}
		Logger.getInstance().log("will sleep " + sleepTime / 1000 + " seconds");

		service.startNewPush(sleepTime);
	}
}
