/*
 * Asks the ActivityManager for the running processes and answers true only when one of them has a
 * process name equal to the package name and foreground importance.
 */
package comm.cchong.Common.Utility;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;

import java.util.List;

public class AppUtility {

	/**
	 * Whether the process of the given package is running in the foreground.
	 */
	public static boolean isApplicationForeground(Context context, String packageName) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		// A null process list counts as not in the foreground.
		if (processes == null) {
			return false;
		}
		for (RunningAppProcessInfo info : processes) {
			if (info.processName.equals(packageName)
					&& info.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}
}
