/*
 * Two states: the user is walking, or is not.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.detector;

public enum WalkingMode {
    WALKING, NON_WALKING
}
