/*
 * Pairs a condition id with its channel and converts both to and from an org.json JSONObject by
 * hand. fromJSONObject must run before toJSONObject or toString, because mChannelInfo is only
 * created there.
 */
package comm.cchong.BloodAssistant.consult;

import org.json.JSONException;
import org.json.JSONObject;

public class ConditionInfo {
	
	private static final String INFO_CHANNEL = "info_channel";
	private static final String CONDITION_ID = "condition_id";
	private int mConditionId;
	private ChannelInfo mChannelInfo;
	
	public ConditionInfo fromJSONObject(JSONObject obj) {
		// A missing condition_id becomes -1.
		mConditionId = obj.optInt(CONDITION_ID, -1);
		mChannelInfo = new ChannelInfo().fromJSONObject(obj.optJSONObject(INFO_CHANNEL));
		return this;
	}
	
	public ChannelInfo getChannelInfo() {
		return mChannelInfo;
	}
	
	public int getConditionId() {
		return mConditionId;
	}
	
	public JSONObject toJSONObject() {
		JSONObject obj = new JSONObject();
		try {
			obj.put(CONDITION_ID, mConditionId);
			obj.put(INFO_CHANNEL, mChannelInfo.toJSONObject());
		} catch (JSONException e) {
			// Should not reach here
		}
		return obj;
	}
	
	@Override
	public String toString() {
		return toJSONObject().toString();
	}
}
