package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.Sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.app.AppContext;

/**
 * The step counter's motion settings: the gravity measured on this phone (9.812345F until a GravityListener has
 * detected it), whether sampling keeps a partial wake lock, and what counts as a big motion.
 */
public class MotionSettings {
    /** A big motion differs from gravity by more than this share of it. */
    private static final float BIG_MOTION = 0.2f;
    private static MotionSettings sInstance;

    public float mGravity = 9.812345F;
    private GravityListener mGravityListener;

    private MotionSettings() {
    }

    /** The first call starts detecting the gravity from the accelerometer. */
    public static synchronized MotionSettings getInstance() {
        if (sInstance == null) {
            sInstance = new MotionSettings();
            sInstance.startDetectGravity();
        }
        return sInstance;
    }

    private void startDetectGravity() {
        SensorManager sm = (SensorManager) AppContext.context().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            mGravityListener = new GravityListener(this);
            sm.registerListener(mGravityListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stopDetectGravity() {
        if (mGravityListener != null) {
            SensorManager sm = (SensorManager) AppContext.context().getSystemService(Context.SENSOR_SERVICE);
            sm.unregisterListener(mGravityListener);
            mGravityListener = null;
        }
    }

    public void setGravity(float gravity) {
        mGravity = gravity;
    }

    public boolean isPartialWakeLockAcc() {
        return true;
    }

    public static boolean isBigMotion(float[] values) {
        float gravity = getInstance().mGravity;
        double size = Math.sqrt(values[0] * values[0] + values[1] * values[1] + values[2] * values[2]);
        return Math.abs(size - gravity) > BIG_MOTION * gravity;
    }
}
