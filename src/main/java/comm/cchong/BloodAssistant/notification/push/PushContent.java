/*
 * Holds a pedometer competition push body read from JSON. PushMessage.getBody returns one for that
 * push type.
 */
package comm.cchong.BloodAssistant.notification.push;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class PushContent extends JSONableObject {
	@JSONDict(key = "union_id")
	public String unionId;
	@JSONDict(key = "content")
	public String content;
}
