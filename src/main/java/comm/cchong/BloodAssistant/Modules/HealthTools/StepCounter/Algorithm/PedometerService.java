/*
 * Counts steps by registering the shared StepDetector as an accelerometer listener, and switches
 * the service between an active state and a sleepy state. setActive registers the listener at a
 * 50000 µs period and takes a partial wake lock when MotionSettings asks for one. setSleepy
 * removes the listener, releases the wake lock and arms the HeartBeatSetting alarm.
 * HeartBeatReceiver then finds this service through getInstance and calls setActive again.
 * onDestroy undoes each step and clears the static instance.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.Sensors.HeartBeatSetting;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.Sensors.StepDetector;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.Sensors.WakeLockManager;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.Sensors.MotionSettings;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.app.AppContext;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.upload.PedometerManager;
import comm.cchong.G7Annotation.Service.ServiceRegister;

@ServiceRegister(id = "pedometer")
public class PedometerService extends Service {

    /**
     * The max report latency in microseconds: 1000 * 1000 * 10 = 10,000,000 µs.
     */
    private static final int BATCH_DELAY = (1000 * 1000 * 10);

    /**
     * Static, so every instance shares it; when it is true, resumeMotionTracker releases the wake
     * lock instead of registering the listener.
     */
    private static boolean stopMotion = false; // 是否停止计步

    HeartBeatSetting mHeartBeatSetting = HeartBeatSetting.getInstance();
    private static PedometerService sInstance = null;
    private StepDetector mMotionListener;
    private SensorManager mSensorManager;
    private Sensor mSensor;

    /**
     * Holds the result of the last register or unregister call; setActive and onStartCommand skip
     * their work while it is true.
     */
    private volatile boolean mActive;


    private BroadcastReceiver mPowerKeyReceiver = null;


    /**
     * Null until onCreate or onStartCommand has run, and after onDestroy. HeartBeatReceiver reads it.
     */
    public static PedometerService getInstance() {
        return sInstance;
    }

    /**
     * Must run before registerAccListener, which does nothing while mSensorManager is null.
     */
    private void initMotionTracker() {
        mSensorManager = (SensorManager) getSystemService(Service.SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    private void registerScreenActionBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        mPowerKeyReceiver = new ScreenReceiver(this);
        // Registered on the application context, so it must be unregistered on that same context.
        AppContext.context().registerReceiver(mPowerKeyReceiver, filter);
    }

    /**
     * Returns false for any context.
     */
    public static boolean shouldKeepAlive(Context context) {
        return false;
    }

    private void startMotionTrack() {
        initMotionTracker();
        mMotionListener = StepDetector.getInstance();
        setActive();
    }

    private void unregisterScreenActionBroadcastReceiver() {
        try {
            AppContext.context().unregisterReceiver(mPowerKeyReceiver);
        } catch (IllegalArgumentException e) {
            mPowerKeyReceiver = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        Log.i("CCStep", "Service onCreate");
        startMotionTrack();
        registerScreenActionBroadcastReceiver();
        // Set last, so getInstance stays null until tracking and the screen receiver are in place.
        sInstance = this;
    }

    @Override
    public void onDestroy() {
        Log.e("CCStep", "Service onDestroy");
        if (mSensorManager != null) {
            // The null check comes first because pauseMotionTracker dereferences mSensorManager;
            // clearing it afterwards makes unregisterAccListener below only log.
            pauseMotionTracker();
            mSensorManager = null;
        }
        if (mHeartBeatSetting != null) {
            mHeartBeatSetting.cancelAlarm();
            mHeartBeatSetting = null;
        }

        WakeLockManager.getInstance().releaseWakeLock();
        unregisterScreenActionBroadcastReceiver();
        unregisterAccListener();
        sInstance = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        Log.i("CCStep", "Service onStart");

        // When PedometerManager says not to run, stopSelf ends the service and onDestroy does the
        // cleanup.
        if (!PedometerManager.sharedInstance().needStart(this)) {
            stopSelf();
        } else {
            if (sInstance == null) {
                sInstance = this;
            }
            if (!mActive) {
                setActive();
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, and this may
        // then be called with a null intent.
        return START_STICKY;
    }

    /**
     * Any exception from unregistering is only printed, and mActive then keeps its old value.
     */
    public void pauseMotionTracker() {
        try {
            mSensorManager.unregisterListener(mMotionListener);
            mActive = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @TargetApi(19)
    public void registerAccListener() {
        // On API 19+ it first tries batched delivery with a 50000 µs (20 Hz) period and up to 10 s
        // latency. If that fails, or the API is older, it falls back to plain 20 Hz registration,
        // and mActive takes that call's result.
        if (mSensorManager != null) {
            // 采样周期 50000 微秒
            if (Build.VERSION.SDK_INT >= 19 && mSensorManager.registerListener(mMotionListener, mSensor, 50000, BATCH_DELAY)) {
                Log.e("CCStep", "sensor:  支持sensor hub");
                mActive = true;
            } else {
                Log.e("CCStep", "sensor:  不支持sensor hub");
                mActive = mSensorManager.registerListener(mMotionListener, mSensor, 50000);
            }
        }
    }

    public void resumeMotionTracker() {
        // When stopMotion is set, tracking stays off, and any wake lock that setActive just
        // acquired is let go.
        if (stopMotion) {
            WakeLockManager.getInstance().releaseWakeLock();
        } else {
            registerAccListener();
        }
    }


    public void setActive() {
        // The wake lock is taken before registering, and the pending heartbeat alarm is cancelled
        // because the live listener now watches for motion.
        if (!mActive) {
            if (MotionSettings.getInstance().isPartialWakeLockAcc()) {
                WakeLockManager.getInstance().acquireWakeLock(AppContext.context());
            }
            Log.i("CCStep", "setActive");
            mHeartBeatSetting.cancelAlarm();
            resumeMotionTracker();
        }
    }

    public void setSleepy() {
        Log.i("CCStep", "setSleepy");
        // The listener is removed first, then cancel and set leave one wakeup pending 7 s from
        // now, and the wake lock is released last so the device may sleep until then.
        pauseMotionTracker();
        mHeartBeatSetting.cancelAlarm();
        mHeartBeatSetting.setAlarm();
        WakeLockManager.getInstance().releaseWakeLock();
    }

    public void motionEventInterrupted() {
    }


    public void unregisterAccListener() {
        Log.e("CCStep", "sensor:  unregister");
        if (mSensorManager != null) {
            // Unlike pauseMotionTracker, this has no try block.
            mSensorManager.unregisterListener(mMotionListener);
            mActive = false;
        }
    }
}
