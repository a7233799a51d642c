package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.detector;

/**
 * A step counter fed with acceleration norms: its running total, and a listener told of each step.
 */
public interface StepAlgorithm {
    void reset();

    int getStepCount();

    void setStepCount(int stepCount);

    boolean useWalkingMode();

    void setUseWalkingMode(boolean isEnable);

    void setStepListener(StepListener listener);
}
