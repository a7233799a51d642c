/*
 * Sets a device's subscription to an info channel given by id, posting opt as subscribe along with
 * platform, device id and course info. The reply's success flag is read into a SubscribeResult.
 */
package comm.cchong.BloodAssistant.net;

import android.content.Context;
import android.text.TextUtils;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.Common.Utility.ScreenHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeInfoChannelOperation extends FormRequest {
	private int id;
	private int subscribe;
	private String courseChannelInfo;
	
	public SubscribeInfoChannelOperation(int id, String courseInfo,  int opt, OperationCallback callback) {
		super(callback);
		this.id = id;
		this.subscribe = opt;
		this.courseChannelInfo = courseInfo;
	}

	@Override
	public String buildUrlQuery() {
		// Example: id 12 gives /api/info_channel/12/subscribe/.
		return String.format("/api/info_channel/%d/subscribe/", id);
	}

	@Override
	protected String[] getPostData() {
		// opt is sent as its decimal text, and null or empty course info is sent as an empty
		// string.
		return new String[]{
			"subscribe", String.valueOf(subscribe),
			"platform", "android",
			"device_id", ScreenHelper.getInstance(context).getDeviceId(),
			"course_channel_info", TextUtils.isEmpty(courseChannelInfo) ? "" : courseChannelInfo
		};
	}
	
	@Override
	protected OperationResult parseResponseString(Context ctx, String string) {
		SubscribeResult result = new SubscribeResult();
		// A parse failure is only printed, so callers always get a SubscribeResult; success stays
		// false when the key is absent or the JSON is invalid.
		try {
        	JSONObject resultObj = new JSONObject(string);
        	if(resultObj.has("success")){
        		result.success = resultObj.getBoolean("success");
        	}
        } catch (JSONException e) {
			e.printStackTrace();
		} 
		return new OperationResult(result);
	}
}
