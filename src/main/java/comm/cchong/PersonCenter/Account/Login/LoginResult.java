package comm.cchong.PersonCenter.Account.Login;

import comm.cchong.Data.Model.CCUser;
import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

/**
 * The reply to the automatic login: its status and the user.
 */
public class LoginResult extends JSONableObject {
	private static final long serialVersionUID = 1L;

	@JSONDict(key = "status")
	public String status = "";
	@JSONDict(key = "res")
	public CCUser res = new CCUser();
}
