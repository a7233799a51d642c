package comm.cchong.Data.Model;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

/**
 * The logged-in user as BloodApp keeps it, read from the login reply.
 */
public class CCUser extends JSONableObject {
	private static final long serialVersionUID = 1L;

	@JSONDict(key = "Username")
	public String Username = "";
	@JSONDict(key = "Password")
	public String Password = "";
	@JSONDict(key = "Fix")
	public String Fix = "";
	@JSONDict(key = "FixTime")
	public String FixTime = "";
	public boolean bHasNewMsg = false;
	public String Nickname = ""; public String Photo = ""; public String Coin = "0";
	public static String getUsablePhoto(String p) { return p; }

	public void setPassword(String password) {
		Password = password;
	}
}
