/*
 * Decides what a download-button click does from the app's status. It opens an installed app,
 * claims gold for an opened one, installs a downloaded one, and pauses one that is downloading or
 * waiting. Any other status expands the row and starts the download.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

class GoldAppClickHandler implements AppClickListener {
    final GoldModuleDownloadAppsFragment fragment;

    GoldAppClickHandler(GoldModuleDownloadAppsFragment f) {
        fragment = f;
    }

    @Override
    public void onClickApp(final DownloadAppInfo app) {
        // Clicks on apps whose gold is already taken do nothing.
        if (!app.isGoldTaken()) {
            if (app.getAppStatus() == DownloadStatus.INSTALLED)
                fragment.openPackage(app);
            else if (app.getAppStatus() == DownloadStatus.OPENED)
                fragment.takeGold(app);
            else if (app.getAppStatus() == DownloadStatus.DOWNLOADED)
                fragment.installApp(app);
            else if (app.getAppStatus() == DownloadStatus.DOWNLOADING || app.getAppStatus() == DownloadStatus.WAITING) {
                // Pausing collapses the row and redraws it before the download is paused.
                app.setExpanded(false);
                fragment.refreshRow(app, -1, -1);

                fragment.pauseDownload(app);
            } else {
                // Before this row expands, the previously expanded row is collapsed and redrawn,
                // so only this one stays open.
                DownloadAppInfo item = fragment.getExpandedItem();
                if (item != null) {
                    item.setExpanded(false);
                    fragment.refreshRow(item, -1, -1);
                }

                app.setExpanded(true);
                fragment.refreshRow(app, -1, -1);

                fragment.startDownload(app);
            }
        }
    }
}
