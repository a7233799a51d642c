package comm.cchong.Common.user;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged-in account's state that the app keeps beside CCUser.
 */
public class UserManager {
	private final SharedPreferences mPrefs;

	private UserManager(Context context) {
		mPrefs = context.getSharedPreferences("user_manager", Context.MODE_PRIVATE);
	}

	public static UserManager getUser(Context context) {
		return new UserManager(context.getApplicationContext());
	}

	public boolean isHasBindPhone() {
		return mPrefs.getBoolean("has_bind_phone", false);
	}

	public void setHasBindPhone(boolean hasBindPhone) {
		mPrefs.edit().putBoolean("has_bind_phone", hasBindPhone).commit();
	}
}
