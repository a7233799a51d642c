/*
 * Requests daily data from /api/daily_request/ with a phone query parameter and parses the reply
 * into ClinicHomeData.
 */
package comm.cchong.BloodAssistant.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import comm.cchong.BloodAssistant.consult.ClinicHomeData;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;

import org.json.JSONException;
import org.json.JSONObject;

public class DailyRequestOperation extends ApiRequest {
	public DailyRequestOperation(OperationCallback callback) {
		super(callback);
	}

	@Override
	public String buildUrlQuery() {
		// phone is set to "unknown" here, so the URL built is /api/daily_request/?phone=unknown.
		String phone = "unknown";
		if(TextUtils.isEmpty(phone)){
		}
		return "/api/daily_request/?phone="+phone;
	}

	@Override
	protected OperationResult parseResponseString(Context ctx, String string) {
		ClinicHomeData result = new ClinicHomeData();
		try {
			Log.e("GetDailyRequestOpera", "string = "+string);
			result.fromJSONObject(new JSONObject(string));
		} catch (JSONException e) {
			// Invalid JSON is rethrown as IllegalStateException instead of producing a null
			// result.
			throw new IllegalStateException(e);
		}
		return new OperationResult(result);
	}
}
