package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.detector;

/**
 * One sample of the norm with its time in milliseconds.
 */
public class Extremum {
    public float value;
    public long time;

    public Extremum(float value, long time) {
        this.value = value;
        this.time = time;
    }
}
