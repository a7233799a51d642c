package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.detector;

/**
 * A slot of the detector's peak ring: a crest (UP) or trough (DOWN) of the norm, and whether it was counted.
 */
public class Peak {
    public long time;
    public float magnitude;
    public PeakType peakType = PeakType.NONE;
    public boolean isCounted;

    public void set(long time, PeakType peakType, float magnitude) {
        this.time = time;
        this.peakType = peakType;
        this.magnitude = magnitude;
    }
}
