package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter;

/**
 * Where the pedometer app's download stands; kept by name in the preferences.
 */
public enum DownloadStatus {
    Init, Downloading, Finish
}
