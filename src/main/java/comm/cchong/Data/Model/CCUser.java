package comm.cchong.Data.Model;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

/**
 * The logged-in user as BloodApp keeps it; the login reply's "res" object.
 */
public class CCUser extends JSONableObject {
	private static final long serialVersionUID = 1L;

	/** Where uploaded photos are served (PhotoUpdateCallback loads them from there). */
	private static final String PHOTO_BASE = "http://api-host.example/api/upload/";

	@JSONDict(key = "Username")
	public String Username = "";
	@JSONDict(key = "Password")
	public String Password = "";
	@JSONDict(key = "Nickname")
	public String Nickname = "";
	@JSONDict(key = "Photo")
	public String Photo = "";
	@JSONDict(key = "Coin")
	public String Coin = "0";
	@JSONDict(key = "Fix")
	public String Fix = "";
	@JSONDict(key = "FixTime")
	public String FixTime = "";
	public boolean bHasNewMsg = false;

	public void setPassword(String password) {
		Password = password;
	}

	/** The photo's URL: an uploaded file name is served from the upload host; none gives "". */
	public static String getUsablePhoto(String photo) {
		if (photo == null || photo.length() == 0 || photo.startsWith("http")) {
			return photo == null ? "" : photo;
		}
		return PHOTO_BASE + photo;
	}
}
