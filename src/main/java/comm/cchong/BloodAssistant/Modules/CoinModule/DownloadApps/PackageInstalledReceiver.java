/*
 * Reacts to a package broadcast by marking each listed app with that package as installed. It
 * records the package with the fragment's app manager, redraws the row, and schedules an
 * OpenedCheckTask to see later whether the app is in the foreground.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import comm.cchong.BloodAssistant.util.DelayedHandler;
import comm.cchong.HeartRatePro.R;

class PackageInstalledReceiver extends BroadcastReceiver {
    final GoldModuleDownloadAppsFragment fragment;

    PackageInstalledReceiver(GoldModuleDownloadAppsFragment f) {
        fragment = f;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        if (data != null) {
            // The scheme-specific part of a package URI is the bare package name.
            String packageName = data.getSchemeSpecificPart();
            Log.e("URL", "receive " + packageName);
            // Every listed entry whose package matches is updated, and each one gets its own
            // delayed check.
            for (DownloadAppInfo d : fragment.mApps) {
                if (d.getAppPackageName().equals(packageName)) {
                    d.setAppStatus(DownloadStatus.INSTALLED);

                    fragment.mAppManager.addInstalledPackage(packageName);
                    fragment.mAppManager.addInstalledNotOpenedApps(fragment.getAppContext(), packageName);

                    fragment.refreshRow(d, -1, -1);

                    // The check waits 10 seconds when the on_test flag is set and 60 seconds
                    // otherwise.
                    int delay = fragment.getResources().getBoolean(R.bool.on_test) ? 10 * 1000 : 60 * 1000;
                    new DelayedHandler(fragment.getActivity()).postDelayed(new OpenedCheckTask(this, d), delay);
                }
            }
        }
    }
}
