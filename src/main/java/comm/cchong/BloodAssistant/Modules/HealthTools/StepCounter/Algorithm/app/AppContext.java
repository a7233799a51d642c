/*
 * Gives the step counter the app object as its context. It also tells whether the app's process is
 * outside the foreground by scanning the running processes for the app's package name.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.app;

import android.app.ActivityManager;
import android.content.Context;

import comm.cchong.BloodApp.BloodApp;

import java.util.List;

/**
 * The step counter's view of the app: its context, and whether none of its screens is in front.
 */
public class AppContext {
    public static Context context() {
        return BloodApp.getInstance();
    }

    public static boolean isBackground() {
        ActivityManager am = (ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(context().getPackageName())) {
                    // Any importance other than foreground counts as background, visible or
                    // service included.
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        // A null process list, or no entry for the package, is taken as background.
        return true;
    }
}
