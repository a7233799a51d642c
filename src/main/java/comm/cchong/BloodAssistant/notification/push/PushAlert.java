/*
 * Holds an emergency alert body read from JSON (id, message and title). PushMessage.getBody
 * returns one for the emergency-call type.
 */
package comm.cchong.BloodAssistant.notification.push;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class PushAlert extends JSONableObject {
	@JSONDict(key = "id")
	public String id;
	@JSONDict(key = "msg")
	public String msg;
	@JSONDict(key = "title")
	public String title;
}
