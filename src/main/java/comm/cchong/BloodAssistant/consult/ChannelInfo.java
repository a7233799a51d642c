package comm.cchong.BloodAssistant.consult;

import comm.cchong.G7Annotation.Json.JSONableObject;

import org.json.JSONObject;

/** A condition's info channel; the tree reads none of its fields. */
public class ChannelInfo extends JSONableObject {
	private static final long serialVersionUID = 1L;

	@Override
	public ChannelInfo fromJSONObject(JSONObject obj) {
		super.fromJSONObject(obj);
		return this;
	}
}
