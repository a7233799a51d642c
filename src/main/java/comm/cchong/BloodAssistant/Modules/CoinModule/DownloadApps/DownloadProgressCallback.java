/*
 * Reports one download's progress to a progress notification and to the service. At start it
 * broadcasts the package locally and shows the notification. During the download it passes
 * progress to the service and rewrites the notification title. At the end it marks the
 * notification finished or failed. The notification is created only in onRequestStart, so the
 * other callbacks depend on start having run first.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7HttpRequestCallback;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7HttpResponse;
import comm.cchong.HeartRatePro.R;

import java.util.Locale;

class DownloadProgressCallback implements G7HttpRequestCallback {
    final AppDownloadService service;
    final DownloadTask task;
    ProcessNotification notification;
    /**
     * Counts progress events. Only events seen while the count is a multiple of 30 (0, 30, 60 and
     * so on) are reported, which limits how often the notification is updated.
     */
    int updateCounter;

    DownloadProgressCallback(AppDownloadService s, DownloadTask t) {
        service = s;
        task = t;
        updateCounter = 0;
    }

    @Override
    public void onRequestCancelled(G7HttpResponse response) {
        notification.cancel();
    }

    @Override
    public void onRequestProgress(Integer... values) {
        // Only refresh on every 30th progress event
        if ((updateCounter % 30) == 0) {
            service.sendProgress(task.packageName, values);

            // values holds the bytes so far and, only when it has exactly two entries, the total;
            // a missing entry becomes -1.
            int cur = values.length >= 1 ? values[0] : -1;
            int total = values.length == 2 ? values[1] : -1;

            // Unknown total: the title shows a byte count on the same K/M/G scale as the row
            // button, e.g. 524,288 bytes gives 512.0K.
            if (total == -1) {
                if (cur < (1024 * 1024))
                    notification.setContentTitle(task.title + String.format("（%.1fK）", (float) cur / 1024.0));
                else if (cur < (1024 * 1024 * 1024))
                    notification.setContentTitle(task.title + String.format("（%.1fM）", (float) cur / 1024.0 / 1024.0));
                else
                    notification.setContentTitle(task.title + String.format("（%.1fG）", (float) cur / 1024.0 / 1024.0 / 1024.0));
            } else {
                // The progress bar gets whole percent, computed in long so that cur * 100 cannot
                // overflow.
                notification.update((int) (cur * 100L / total));
                // The title keeps one decimal place, e.g. 1,500,000 of 4,000,000 bytes gives
                // 37.5％.
                notification.setContentTitle(task.title + String.format(Locale.getDefault(), "（%.1f％）", cur * 100.0F / total));
            }
        }

        updateCounter++;
    }

    @Override
    public void onRequestReturn(G7HttpResponse response) {
        // Removes the size or percentage suffix from the title.
        notification.setContentTitle(task.title);
        if (response.isSuccess())
            notification.finish();
        else
            notification.fail();
    }

    @Override
    public void onRequestStart() {
        // Receivers match on this action string and read the package from the pkg extra.
        Intent intent = new Intent("comm.cchong.Common.Modules.CoinModule.DownloadApps.START");
        intent.putExtra("pkg", task.packageName);
        LocalBroadcastManager.getInstance(service).sendBroadcast(intent);

        notification = new ProcessNotification(service.getApplicationContext(), R.drawable.notification);
        notification.setContentTitle(task.title).setContentText("正在下载");
        notification.setNextActivityClass(GoldModuleDownloadAppsActivity.class);
        notification.show();
    }
}
