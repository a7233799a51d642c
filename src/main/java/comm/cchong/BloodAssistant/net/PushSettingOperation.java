/*
 * Reads this device's push preferences, sending platform android, the ScreenHelper device id and a
 * default flag, and stores three booleans from the reply in a PushSettingResult.
 */
package comm.cchong.BloodAssistant.net;

import android.content.Context;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.Common.Utility.ScreenHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class PushSettingOperation extends ApiRequest {
	
	/**
	 * Sent as the text "true" or "false" in the default query parameter.
	 */
	private boolean mDefaultSetting = false;
	
	public PushSettingOperation(boolean defaultValue, OperationCallback callback) {
		super(callback);
		mDefaultSetting = defaultValue;
	}
	@Override
	public String buildUrlQuery() {
		return String.format("/api/user_push_info/?platform=android&device_id=%s&default=%s",
				ScreenHelper.getInstance(context).getDeviceId(), 
				mDefaultSetting ? "true" : "false");
	}

	@Override
	protected OperationResult parseResponseString(Context ctx, String string) {
		PushSettingResult result = new PushSettingResult();
		try {
			// All three keys are required; if any is missing or is not a boolean, the whole result
			// becomes null.
			JSONObject json = new JSONObject(string);				
			result.isRevDocPush = json.getBoolean("doctor_push");
			result.isRevNewsPush = json.getBoolean("news_push");
			result.isRevShortNewsPush = json.getBoolean("short_news_push");
			
		} catch (JSONException e) {
			result = null;
		}
		
		return new OperationResult(result);
	}
}
