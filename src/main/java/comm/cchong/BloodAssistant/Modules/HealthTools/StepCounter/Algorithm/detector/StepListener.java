package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.detector;

/**
 * Told of each counted step: its peak (null for the steps credited when walking starts) and the total so far.
 */
public interface StepListener {
    void onStep(Peak peak, int totalStep);
}
