/*
 * Holds the body of a doctor reply push: problem id, content id and title, read from JSON.
 * PushMessage.getBody returns one for type 1.
 */
package comm.cchong.BloodAssistant.notification.push;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class PushProblem extends JSONableObject {
	@JSONDict(key = "problem_id")
	private int mProblemId;

	@JSONDict(key = "content_id")
	private int mContentId;

	@JSONDict(key = "title")
	private String mTitle;

	public int getContentId() {
		return mContentId;
	}

	public int getProblemId() {
		return mProblemId;
	}

	public String getTitle() {
		return mTitle;
	}
}
