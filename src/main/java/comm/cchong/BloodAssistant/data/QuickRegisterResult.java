package comm.cchong.BloodAssistant.data;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

/**
 * The account that a quick registration made for a phone number: its username and password.
 */
public class QuickRegisterResult extends JSONableObject {
	private static final long serialVersionUID = 1L;

	@JSONDict(key = "username")
	public String username;
	@JSONDict(key = "password")
	public String password;
}
