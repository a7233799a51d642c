package comm.cchong.BloodAssistant.medical;

import comm.cchong.G7Annotation.Json.JSONableObject;

import org.json.JSONObject;

/**
 * A search result item; ResultSet makes each entry with cloneFromJSONObject on its seed.
 */
public abstract class MedicalItem extends JSONableObject {
	private static final long serialVersionUID = 1L;

	/** Returns a new item filled from json, leaving this one as it was. */
	public abstract MedicalItem cloneFromJSONObject(JSONObject json);
}
