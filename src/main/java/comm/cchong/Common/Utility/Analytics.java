/*
 * Stand-in for the analytics service (not part of this build): the app's usage events, each with
 * its key-value pairs, go to the log.
 */
package comm.cchong.Common.Utility;

import android.util.Log;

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
