/*
 * Stand-in for the phone's accelerometer (a device: not rebuilt). install() gives Robolectric's
 * sensor manager an accelerometer; walk() sends what it would measure while the user walks a
 * number of steps at two steps a second (the size of the acceleration swinging a quarter of gravity
 * around it, once a step), and still() what it measures at rest, 20 samples a second, with
 * timestamps that go on from one call to the next.
 */
package devices;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

public class AccelerometerStandIn {
    private static final float GRAVITY = 9.81f;
    private static final long SAMPLE_NS = 50000000L;
    private static final int SAMPLES_PER_STEP = 10;
    private static Sensor sSensor;
    private static long sTimeNs = 1000000000L;

    public static void install() {
        sSensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(manager()).addSensor(sSensor);
    }

    public static void walk(int steps) {
        for (int i = 0; i < steps * SAMPLES_PER_STEP; i++) {
            // The crest of each step falls on a sample, so the sample is the step's peak.
            double phase = 2 * Math.PI * (i + 0.25 * SAMPLES_PER_STEP) / SAMPLES_PER_STEP;
            send(GRAVITY * (1 + 0.25f * (float) Math.sin(phase)));
        }
    }

    public static void still(double seconds) {
        for (int i = 0; i < seconds * 1000000000L / SAMPLE_NS; i++) {
            send(GRAVITY);
        }
    }

    private static void send(float size) {
        sTimeNs += SAMPLE_NS;
        shadowOf(manager()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sSensor).setValues(new float[]{0, 0, size}).setTimestamp(sTimeNs).build());
    }

    private static SensorManager manager() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }
}
