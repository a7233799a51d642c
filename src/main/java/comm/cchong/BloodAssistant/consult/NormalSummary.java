/*
 * Holds one row of plain advice, read from the row's "desc" key through the JSONDict mapping.
 */
package comm.cchong.BloodAssistant.consult;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

/** A summary row of plain advice. */
public class NormalSummary extends JSONableObject {
	private static final long serialVersionUID = 1L;

	@JSONDict(key = { "desc" })
	private String mDesc;

	public String getDesc() {
		return mDesc;
	}
}
