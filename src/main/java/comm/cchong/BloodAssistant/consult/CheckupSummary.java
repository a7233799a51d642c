package comm.cchong.BloodAssistant.consult;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

/** A summary row naming a checkup and what it tells. */
public class CheckupSummary extends JSONableObject {
	private static final long serialVersionUID = 1L;

	@JSONDict(key = { "name" })
	private String mName;

	@JSONDict(key = { "info" })
	private String mInfo;

	public String getName() {
		return mName;
	}

	public String getInfo() {
		return mInfo;
	}
}
