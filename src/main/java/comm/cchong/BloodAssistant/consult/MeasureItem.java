package comm.cchong.BloodAssistant.consult;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

/**
 * A tab: its type code and the name shown on it (news_tabs of the daily request, and the measure
 * screens' tabs).
 */
public class MeasureItem extends JSONableObject {
	private static final long serialVersionUID = 1L;

	@JSONDict(key = "type")
	private String mType;

	@JSONDict(key = "name")
	private String mName;

	public MeasureItem() {
	}

	public MeasureItem(String type, String name) {
		mType = type;
		mName = name;
	}

	public String getType() {
		return mType;
	}

	public String getName() {
		return mName;
	}
}
