/*
 * Reads a nested list of rows the way ProblemSummary does, with its typeClass and parseResult, but
 * keeps no description line.
 */
package comm.cchong.BloodAssistant.consult;

import comm.cchong.G7Annotation.Json.JSONableObject;

import org.json.JSONObject;

/** A summary row holding rows of another kind ("type", "result"). */
public class OtherSummary extends JSONableObject {
	private static final long serialVersionUID = 1L;

	private Class<? extends JSONableObject> mTypeClass;
	private JSONableObject[] mResult;

	public Class<? extends JSONableObject> getTypeClass() {
		return mTypeClass;
	}

	public JSONableObject[] getResult() {
		return mResult;
	}

	@Override
	public OtherSummary fromJSONObject(JSONObject json) {
		// An unknown or missing "type" gives a null class, and so a null result.
		mTypeClass = ProblemSummary.typeClass(json.optString("type"));
		mResult = ProblemSummary.parseResult(mTypeClass, json.optJSONArray("result"));
		return this;
	}
}
