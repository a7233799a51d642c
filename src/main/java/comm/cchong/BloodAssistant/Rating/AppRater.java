package comm.cchong.BloodAssistant.Rating;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Asks for a rating once the app has been started often enough: never again once rated, and again
 * after as many starts once put off.
 */
public class AppRater {
	static final int STARTS_BEFORE_ASKING = 5;

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
	}

	/** Counts a start of the main screen; true when this start should ask. */
	public static boolean appLaunched(Context context) {
		SharedPreferences prefs = prefs(context);
		if (prefs.getBoolean("rated", false)) return false;
		int starts = prefs.getInt("starts", 0) + 1;
		prefs.edit().putInt("starts", starts).commit();
		return starts >= STARTS_BEFORE_ASKING;
	}

	public static void rated(Context context) {
		prefs(context).edit().putBoolean("rated", true).commit();
	}

	public static void cancel(Context context) {
		prefs(context).edit().putInt("starts", 0).commit();
	}
}
