package comm.cchong.BloodAssistant.consult;

import comm.cchong.G7Annotation.Json.JSONableObject;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Array;

/**
 * The doctor's summary of a problem ("summary_suggest"): a line of text and the rows of one kind
 * ("type": disease, normal, other, checkup) in "result".
 */
public class ProblemSummary extends JSONableObject {
	private static final long serialVersionUID = 1L;

	private String mDesc;
	private Class<? extends JSONableObject> mTypeClass;
	private JSONableObject[] mResult;

	public String getDesc() {
		return mDesc;
	}

	public Class<? extends JSONableObject> getTypeClass() {
		return mTypeClass;
	}

	/** The rows, in an array of their own class, so that callers may cast it. */
	public JSONableObject[] getResult() {
		return mResult;
	}

	static Class<? extends JSONableObject> typeClass(String type) {
		if (type.equals("disease")) return DiseaseSummary.class;
		if (type.equals("normal")) return NormalSummary.class;
		if (type.equals("other")) return OtherSummary.class;
		if (type.equals("checkup")) return CheckupSummary.class;
		if (type.equals("pedia")) return PediaSummary.class;
		return null;
	}

	static JSONableObject[] parseResult(Class<? extends JSONableObject> type, JSONArray array) {
		if (type == null || array == null) return null;
		JSONableObject[] result = (JSONableObject[]) Array.newInstance(type, array.length());
		try {
			for (int i = 0; i < array.length(); i++) {
				result[i] = type.newInstance();
				result[i].fromJSONObject(array.optJSONObject(i));
			}
		} catch (Exception e) {
			return null;
		}
		return result;
	}

	@Override
	public ProblemSummary fromJSONObject(JSONObject json) {
		mDesc = json.optString("desc");
		mTypeClass = typeClass(json.optString("type"));
		mResult = parseResult(mTypeClass, json.optJSONArray("result"));
		return this;
	}
}
