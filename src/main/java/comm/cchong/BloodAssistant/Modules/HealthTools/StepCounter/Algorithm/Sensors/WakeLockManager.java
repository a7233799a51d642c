/*
 * Keeps one shared partial wake lock. acquireWakeLock creates it on first use from the application
 * context and takes it. releaseWakeLock lets it go.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.Sensors;

import android.content.Context;
import android.os.PowerManager;

/**
 * The one partial wake lock the step counter holds while it samples.
 */
public class WakeLockManager {
    private static WakeLockManager sInstance;
    private PowerManager.WakeLock mWakeLock;

    public static synchronized WakeLockManager getInstance() {
        if (sInstance == null) {
            sInstance = new WakeLockManager();
        }
        return sInstance;
    }

    public synchronized void acquireWakeLock(Context context) {
        if (mWakeLock == null) {
            PowerManager pm = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "CCStep:motion");
            // Not reference counted, so however many times acquireWakeLock runs, one
            // releaseWakeLock frees the lock.
            mWakeLock.setReferenceCounted(false);
        }
        mWakeLock.acquire();
    }

    public synchronized void releaseWakeLock() {
        // The isHeld check turns a release before any acquire, or a second release, into a no-op.
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
    }
}
