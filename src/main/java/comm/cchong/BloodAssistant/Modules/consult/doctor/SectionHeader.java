/*
 * JSON mapping of a header line and its subheader, both plain strings.
 */
package comm.cchong.BloodAssistant.Modules.consult.doctor;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class SectionHeader extends JSONableObject {
	@JSONDict(key = "header")
	public String header;
	@JSONDict(key = "subheader")
	public String subheader;
}
