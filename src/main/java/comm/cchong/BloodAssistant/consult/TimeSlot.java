/*
 * A time label and an availability flag for one slot, read from JSON.
 */
package comm.cchong.BloodAssistant.consult;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class TimeSlot extends JSONableObject {

	@JSONDict(key = { "time" })
	private String mTime;

	@JSONDict(key = { "available" })
	private int mIsAvailable = 0;

	public String getTime() {
		return mTime;
	}

	/**
	 * Only 1 means available; 0 (the default) and any other value do not.
	 */
	public boolean isAvailable() {
		return mIsAvailable == 1;
	}

}
