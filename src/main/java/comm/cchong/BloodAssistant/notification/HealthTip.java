/*
 * Holds one health tip read from JSON: the JSONableObject base fills each field from the key named
 * in its JSONDict annotation. The class has getters and no setters, so only JSON parsing sets its
 * values.
 */
package comm.cchong.BloodAssistant.notification;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class HealthTip extends JSONableObject {
	@JSONDict(key = "id")
	private int mTipId;

	@JSONDict(key = "date")
	private int mDate;

	@JSONDict(key = "title")
	private String mTitle;

	@JSONDict(key = "desc")
	private String mDescription;

	@JSONDict(key = "image")
	private String mImageUrl;

	public int getDate() {
		return mDate;
	}

	public String getDescription() {
		return mDescription;
	}

	public String getImageUrl() {
		return mImageUrl;
	}

	public int getTipId() {
		return mTipId;
	}

	public String getTitle() {
		return mTitle;
	}
}
