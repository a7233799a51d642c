package comm.cchong.Data.Model;

import java.io.Serializable;

/**
 * The logged-in user as BloodApp keeps it (the network issue gives it its JSON reading).
 */
public class CCUser implements Serializable {
	private static final long serialVersionUID = 1L;

	public String Username = "";
	public String Password = "";
	public String Fix = "";
	public String FixTime = "";
	public boolean bHasNewMsg = false;
	public String Nickname = ""; public String Photo = ""; public String Coin = "0";
	public static String getUsablePhoto(String p) { return p; }

	public void setPassword(String password) {
		Password = password;
	}
}
