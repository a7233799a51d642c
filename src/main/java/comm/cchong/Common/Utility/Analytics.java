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
}
