package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.upload;

/**
 * One day's steps. Today's object is kept by the PedometerManager and counts up in place, so a screen that holds it
 * reads the latest count.
 */
public class DailyStepData {
    final String date;
    int step;

    DailyStepData(String date, int step) {
        this.date = date;
        this.step = step;
    }

    public int getStep() {
        return step;
    }
}
