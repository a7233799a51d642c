package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.Sensors;

import android.hardware.SensorEvent;

/**
 * Finds the phone's gravity from the accelerometer: the mean size of a run of samples taken while it lies still
 * (sizes within a small spread). Until such a run is seen it gives the marker 9.812345F.
 */
public class GravityDetector {
    private static final int RUN = 20;
    private static final double STILL_SPREAD = 0.1;

    private final double[] mSizes = new double[RUN];
    private int mCount;
    private double mGravity = 9.812345F;

    public void pushEvent(SensorEvent event) {
        float[] v = event.values;
        double size = Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
        if (mCount > 0 && Math.abs(size - mSizes[0]) > STILL_SPREAD) {
            mCount = 0;
        }
        mSizes[mCount++] = size;
        if (mCount == RUN) {
            double sum = 0;
            for (double s : mSizes) {
                sum += s;
            }
            mGravity = sum / RUN;
            mCount = 0;
        }
    }

    public double gravity() {
        return mGravity;
    }
}
