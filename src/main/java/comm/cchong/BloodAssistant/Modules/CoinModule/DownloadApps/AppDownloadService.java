/*
 * Queues app downloads and runs them through OperationSender, one at a time, into one APK file per
 * package under the app's external files directory. Each start command adds a task or removes one,
 * then calls startNewDownload. startNewDownload either starts the head task or stops the service
 * once the queue is empty. The static queue is shared with GoldModuleDownloadAppsFragment, which
 * reads it to show each app as waiting or downloading. Progress goes out as local broadcasts that
 * the fragment's DownloadStateReceiver picks up.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.network.OperationSender;
import comm.cchong.BloodAssistant.net.request.DownloadRequestBase;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads the queued apps one at a time; the head of sTasksList is the one downloading. An
 * intent with "pkg", "url" and "title" queues an app, one with "pause" set takes it off the queue.
 */
public class AppDownloadService extends Service {
    static final String ACTION_PROGRESS = "comm.cchong.Common.Modules.CoinModule.DownloadApps.PROGRESS";
    /**
     * Static, so it outlives any one service instance within the process; a task whose
     * operationRef is still null is queued but not started.
     */
    static List<DownloadTask> sTasksList = new ArrayList<DownloadTask>();

    /**
     * Used both to write the download and to check for a finished one; for example, package
     * "com.x" maps to apps/com.x.apk under the external files directory.
     */
    public static String getFilePath(String packageName) {
        return new File(BloodApp.getInstance().getExternalFilesDir(null), "apps/" + packageName + ".apk").getAbsolutePath();
    }

    static DownloadTask findTask(String packageName) {
        for (DownloadTask task : sTasksList) {
            if (task.packageName.equals(packageName)) {
                return task;
            }
        }
        return null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String packageName = intent.getStringExtra("pkg");
            DownloadTask task = findTask(packageName);
            if (intent.getBooleanExtra("pause", false)) {
                // A package that is not queued gives a null task, and removing null leaves the
                // list unchanged.
                sTasksList.remove(task);
            } else if (task == null) {
                task = new DownloadTask();
                task.packageName = packageName;
                task.url = intent.getStringExtra("url");
                task.title = intent.getStringExtra("title");
                sTasksList.add(task);
            }
            // Called after every command, including a duplicate queue request; it returns at once
            // while the head is running.
            startNewDownload();
        }
        // The system will not restart the service with a null intent after killing it, so queued
        // tasks are not resumed that way.
        return START_NOT_STICKY;
    }

    /**
     * Starts the head of the queue unless it is already downloading; stops when the queue is empty.
     */
    void startNewDownload() {
        if (sTasksList.isEmpty()) {
            stopSelf();
            return;
        }
        DownloadTask task = sTasksList.get(0);
        // The check is on the WeakReference object itself, not on what it holds, so a started task
        // stays marked even if its request is collected.
        if (task.operationRef != null) {
            return;
        }
        String path = getFilePath(task.packageName);
        // Creates the apps directory so the request has somewhere to write the file.
        new File(path).getParentFile().mkdirs();
        DownloadRequestBase request = new DownloadRequestBase(task.url, path, 0, new DownloadResultListener(this, task));
        task.operationRef = new WeakReference<Operation>(request);
        new OperationSender(this).sendOperation(request, new DownloadProgressCallback(this, task));
    }

    void sendProgress(String packageName, Integer[] values) {
        Intent intent = new Intent(ACTION_PROGRESS);
        intent.putExtra("pkg", packageName);
        // Progress arrives as one or two values: {512} gives cur 512 and max -1, {512, 2048} gives
        // 512 and 2048, and an empty array gives -1 for both.
        intent.putExtra("cur", values.length >= 1 ? values[0] : -1);
        intent.putExtra("max", values.length == 2 ? values[1] : -1);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
