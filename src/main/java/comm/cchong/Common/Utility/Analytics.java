package comm.cchong.Common.Utility;

import android.util.Log;

/**
 * The app's usage events. The analytics service is not part of this build, so an event with its
 * key-value pairs goes to the log.
 */
public class Analytics {
	public static void logFlurry(String event, String... keyValues) {
		Log.i("Analytics", event + " " + java.util.Arrays.toString(keyValues));
	}

	/** A line of the app's own diagnostic log. */
	public static void fileLog(android.content.Context context, String text) {
		Log.d("Analytics", text);
	}

	public static void debug(Throwable e) {
		Log.d("Analytics", "caught", e);
	}
}
