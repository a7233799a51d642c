package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.Sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.upload.PedometerManager;

/**
 * The service's accelerometer listener: turns each event into the norm the step algorithm reads (the acceleration's
 * size against the detected gravity, 0 at rest) and hands it on; the algorithm's steps go to the PedometerManager.
 */
public class StepDetector implements SensorEventListener {
    private static StepDetector sInstance;
    private final comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.detector.StepDetector mAlgorithm =
            new comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.detector.StepDetector();

    private StepDetector() {
        mAlgorithm.setStepListener(PedometerManager.sharedInstance());
    }

    public static synchronized StepDetector getInstance() {
        if (sInstance == null) {
            sInstance = new StepDetector();
        }
        return sInstance;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        float norm = (float) (Math.sqrt(x * x + y * y + z * z) / MotionSettings.getInstance().mGravity) - 1;
        mAlgorithm.onAccelerometerChanged(event.timestamp / 1000000L, x, y, z, norm);
    }
}
