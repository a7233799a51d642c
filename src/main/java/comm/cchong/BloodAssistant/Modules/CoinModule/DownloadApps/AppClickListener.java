package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

/**
 * Told when an app row's state button is pressed.
 */
public interface AppClickListener {
    void onClickApp(DownloadAppInfo app);
}
