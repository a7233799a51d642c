/*
 * Holds the "title" of an encyclopaedia row through the JSONDict mapping; DiseaseSummary reuses it
 * for disease rows.
 */
package comm.cchong.BloodAssistant.consult;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

/** A summary row naming an encyclopaedia entry. */
public class PediaSummary extends JSONableObject {
	private static final long serialVersionUID = 1L;

	@JSONDict(key = { "title" })
	private String mTitle;

	public String getTitle() {
		return mTitle;
	}
}
