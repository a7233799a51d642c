/*
 * Holds a JSON reply: a success flag plus title and content text, each field filled from its
 * annotated key.
 */
package comm.cchong.BloodAssistant.Modules.vip;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class HandselVipResult extends JSONableObject {
	@JSONDict(key = "success")
	public boolean success;

	@JSONDict(key = "title")
	public String title;

	@JSONDict(key = "content")
	public String content;
}
