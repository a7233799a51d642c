/*
 * Integer codes for an app's download and reward state. The value 0 is not used here, and
 * DownloadAppInfo treats it as unset.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

public class DownloadStatus {
    public final static int GOLD_TAKEN = 1;
    public final static int INSTALLED = 2;
    public final static int DOWNLOADED = 3;
    public final static int DOWNLOADING = 4;
    public final static int WAITING = 5;
    public final static int VALID = 7;
    public final static int OTHER_INSTALLED = 8;
    public final static int OPENED = 10;
}
