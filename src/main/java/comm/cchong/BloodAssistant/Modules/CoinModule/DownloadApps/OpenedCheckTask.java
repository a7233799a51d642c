/*
 * A delayed check for one installed app. If that app's package is in the foreground when the check
 * runs, the fragment records the app as opened. Otherwise nothing happens, and the check is not
 * repeated.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import comm.cchong.Common.Utility.AppUtility;

class OpenedCheckTask implements Runnable {
    final PackageInstalledReceiver receiver;
    final DownloadAppInfo app;

    OpenedCheckTask(PackageInstalledReceiver r, DownloadAppInfo a) {
        receiver = r;
        app = a;
    }

    @Override
    public void run() {
        if (AppUtility.isApplicationForeground(receiver.fragment.getAppContext(), app.getAppPackageName()))
            receiver.fragment.setAppAsOpened(app);
    }
}
