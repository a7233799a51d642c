/*
 * Fetches the feedback conversation for a device id from the v4 feedback detail endpoint and
 * parses the reply into a ProblemDetail after two rounds of URL decoding.
 */
package comm.cchong.BloodAssistant.net;

import android.content.Context;

import comm.cchong.BloodAssistant.consult.ProblemDetail;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;

import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackDetailOperation extends ApiRequest {
	private String deviceId;
	public FeedbackDetailOperation(String deviceId, OperationCallback callback) {
		super(callback);
		this.deviceId = deviceId;
	}

	@Override
	public String buildUrlQuery() {
		// The device id is URL-encoded with the platform default charset before it goes into the
		// query string.
		return String.format("/api/v4/feedback/detail/?device_id=%s", URLEncoder.encode(deviceId));
	}

	@Override
	protected OperationResult parseResponseString(Context ctx, String string) {
		ProblemDetail result = null;
		
		try {
			// the response body is URL-encoded twice
			JSONObject obj = new JSONObject(URLDecoder.decode(URLDecoder.decode(string)));
			result = new ProblemDetail().fromJSONObject(obj);
		} catch (JSONException e) {
		}
		
		// When the JSON cannot be parsed the exception is dropped, so the OperationResult wraps
		// null.
		return new OperationResult(result);
	}
}
