/*
 * Has the same three JSON-mapped fields as HandselVipResult: a success flag and title and content
 * strings.
 */
package comm.cchong.BloodAssistant.Modules.vip;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class VipActivityResult extends JSONableObject {
	@JSONDict(key = "success")
	public boolean success;

	@JSONDict(key = "title")
	public String title;

	@JSONDict(key = "content")
	public String content;
}
