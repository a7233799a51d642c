/*
 * Loads a problem's messages with last=-1 and limit=120, adds a crypt flag chosen by a resource,
 * and parses the reply into a ProblemDetail after two rounds of URL decoding.
 */
package comm.cchong.BloodAssistant.net;

import android.content.Context;

import comm.cchong.BloodAssistant.consult.ProblemDetail;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.HeartRatePro.R;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ProblemDetailOperation extends ApiRequest {
	private String problemId;
	public ProblemDetailOperation(String problemId, OperationCallback callback) {
		super(callback);
		this.problemId = problemId;
	}

	@Override
	public String buildUrlQuery() {
		String u = String.format("/api/problem/%s/detail/?last=-1&limit=120", problemId);
		
		// The on_test resource picks the flag: true appends &crypt=0 and false appends &crypt=1.
		// getContext() is dereferenced here, so it must be non-null when the URL is built.
		if(getContext().getResources().getBoolean(R.bool.on_test)){
			u += "&crypt=0";
		}else{
			u += "&crypt=1";
		}
		
		return u;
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
		
		// A JSON failure is dropped and the OperationResult wraps null.
		return new OperationResult(result);
	}
}
