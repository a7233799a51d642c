/*
 * Ends one download operation with a local broadcast keyed by the pkg extra. A successful
 * operation counts only if the file exists at the path the service derives from the package name.
 * Then FINISH is sent with the absolute path; otherwise FAIL is sent. Both outcomes share the
 * service's static task list and continue the queue, even after an error.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;

import java.io.File;

/**
 * Finishes a download: broadcasts the outcome for its package, drops its task from the queue and
 * starts the next download.
 */
class DownloadResultListener implements OperationCallback {
    final AppDownloadService service;
    final DownloadTask task;

    DownloadResultListener(AppDownloadService s, DownloadTask t) {
        this.service = s;
        this.task = t;
    }

    @Override
    public void operationExecutedFailed(Operation oper, Exception ex) {
        // FAIL carries only the package name.
        Intent intent = new Intent("comm.cchong.Common.Modules.CoinModule.DownloadApps.FAIL");
        intent.putExtra("pkg", task.packageName);
        LocalBroadcastManager.getInstance(service).sendBroadcast(intent);

        // The task is removed first, so the list that startNewDownload works from no longer holds
        // it.
        AppDownloadService.sTasksList.remove(task);
        service.startNewDownload();
    }

    @Override
    public void operationExecutedSuccess(Operation oper, OperationResult result) {
        // The operation's success alone is not enough; the file must exist at the service's path
        // for this package.
        File file = new File(AppDownloadService.getFilePath(task.packageName));
        if (file.exists()) {
            Intent intent = new Intent("comm.cchong.Common.Modules.CoinModule.DownloadApps.FINISH");
            intent.putExtra("pkg", task.packageName);
            // FINISH also carries the absolute path so receivers can find the downloaded file.
            intent.putExtra("path", file.getAbsolutePath());
            LocalBroadcastManager.getInstance(service).sendBroadcast(intent);
        } else {
            Intent intent = new Intent("comm.cchong.Common.Modules.CoinModule.DownloadApps.FAIL");
            intent.putExtra("pkg", task.packageName);
            LocalBroadcastManager.getInstance(service).sendBroadcast(intent);
        }

        AppDownloadService.sTasksList.remove(task);
        service.startNewDownload();
    }
}
