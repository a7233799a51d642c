package comm.cchong.PersonCenter.Message;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

/**
 * The reply to the message-status request: "success" when new messages wait.
 */
public class MsgStatusResult extends JSONableObject {
	private static final long serialVersionUID = 1L;

	@JSONDict(key = "status")
	public String status = "";
}
