/*
 * Feeds sensor events to a GravityDetector until it yields a value other than the 9.812345F
 * marker. It then stores that value in the shared MotionSettings and tells it to stop detecting.
 * Later events are ignored once mGravity no longer holds the marker.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.Sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.util.Log;

public class GravityListener implements SensorEventListener {

    final MotionSettings mMotionSettings;
    public GravityDetector mGravityDetector;


    public GravityListener(MotionSettings motionSettings) {
        mMotionSettings = motionSettings;
        mGravityDetector = new GravityDetector();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // 9.812345F marks a gravity value that has not been detected yet
        if (mMotionSettings.mGravity == 9.812345F) {
            mGravityDetector.pushEvent(event);
            if (mGravityDetector.gravity() != 9.812345F) {
                mMotionSettings.setGravity((float) mGravityDetector.gravity());
                Log.v("CCStep",
                        String.format("Gravity: %.8f", mGravityDetector.gravity()));
                // Called only after setGravity has stored the value, so the marker check above
                // fails for later events.
                mMotionSettings.stopDetectGravity();
            }
        }

    }
}
