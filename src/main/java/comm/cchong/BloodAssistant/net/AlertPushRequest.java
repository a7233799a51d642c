/*
 * Fetches a push alert from the server and turns the reply into a PushMessage. The query carries a
 * last-seen time and a success flag. parseResponseString decodes the JSON body and writes each
 * stage to the file log. When decoding fails it yields a result wrapping null.
 */
package comm.cchong.BloodAssistant.net;

import android.content.Context;
import android.util.Log;

import comm.cchong.BloodAssistant.notification.push.PushMessage;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.Common.Utility.Analytics;

import org.json.JSONObject;

public class AlertPushRequest extends ApiRequest {
	private String mLastTime; 
	private boolean mSucceed;
	
	public AlertPushRequest(String lastTime, boolean succ, OperationCallback callback) {
		super(callback);
		mLastTime = lastTime;
        mSucceed = succ;
	}

	@Override
	protected OperationResult parseResponseString(Context context, String resp) {
		// The raw reply is logged before parsing, so it is kept even when decoding fails.
		Analytics.fileLog(context, "received push content: " + resp);
		
		JSONObject json;
        try {
            json = new JSONObject(resp);
            Log.e("url", resp);

            PushMessage mes = new PushMessage(json);
            Analytics.fileLog(context, "decode push content ok");
            
        	return new OperationResult(mes);
        } catch (Exception e) {
            Analytics.fileLog(context, "decode push content failed");
            Analytics.debug(e);
        }
        
        // Reached only after an exception, so callers get a result wrapping null rather than an
        // error.
        return new OperationResult(null);
    }

	@Override
	public String buildUrlQuery() {
        // Both values are appended without encoding, and the boolean prints as "true" or "false",
        // e.g. "...&succ=false".
        return "/api/alert/android_push/?last_time=" + mLastTime + "&succ=" + mSucceed;
	}
}
