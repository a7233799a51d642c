/*
 * Kind of a norm sample: crest, trough, or neither.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.detector;

public enum PeakType {
    UP, DOWN, NONE
}
