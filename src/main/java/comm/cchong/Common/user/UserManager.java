package comm.cchong.Common.user;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The account state of the app's user, kept in the preferences: logged in, the session cookie, the
 * free question and the bound phone.
 */
public class UserManager {
	private final SharedPreferences mPrefs;

	private UserManager(Context context) {
		mPrefs = context.getApplicationContext().getSharedPreferences("user_manager", Context.MODE_PRIVATE);
	}

	public static UserManager getUser(Context context) {
		return new UserManager(context);
	}

	public boolean isLoggedIn() {
		return mPrefs.getBoolean("logged_in", false);
	}

	public void setIsLoggedIn(boolean loggedIn) {
		mPrefs.edit().putBoolean("logged_in", loggedIn).commit();
	}

	public void setCookie(String cookie) {
		mPrefs.edit().putString("cookie", cookie).commit();
	}

	public boolean isHasFree() {
		return mPrefs.getBoolean("has_free", false);
	}

	public void setHasFree(boolean hasFree) {
		mPrefs.edit().putBoolean("has_free", hasFree).commit();
	}

	public boolean isHasBindPhone() {
		return mPrefs.getBoolean("has_bind_phone", false);
	}

	public void setHasBindPhone(boolean hasBindPhone) {
		mPrefs.edit().putBoolean("has_bind_phone", hasBindPhone).commit();
	}

	/** Counts one more problem the user asked. */
	public void appendProblem() {
		mPrefs.edit().putInt("problem_count", mPrefs.getInt("problem_count", 0) + 1).commit();
	}
}
