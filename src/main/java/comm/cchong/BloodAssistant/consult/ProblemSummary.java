package comm.cchong.BloodAssistant.consult;

import comm.cchong.G7Annotation.Json.JSONableObject;

import org.json.JSONObject;

/**
 * The doctor's summary of a problem ("summary_suggest").
 */
public class ProblemSummary extends JSONableObject {
	private static final long serialVersionUID = 1L;

	@Override
	public ProblemSummary fromJSONObject(JSONObject json) {
		return (ProblemSummary) super.fromJSONObject(json);
	}
}
