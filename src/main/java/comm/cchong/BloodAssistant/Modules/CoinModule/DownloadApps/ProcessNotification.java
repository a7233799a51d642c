/*
 * Wraps one system notification, under an id of its own, that shows download progress. It ends as
 * finished or failed text, after which it can be tapped away. Chained setters fill the builder,
 * and each call to show, update or end reposts the notification under the same id, replacing what
 * was shown before.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import comm.cchong.HeartRatePro.R;

/**
 * A notification that shows a download's progress, then its end: finished or failed.
 */
public class ProcessNotification {
    static final String CHANNEL_ID = "download";
    /**
     * Each instance takes the next number, so every download gets its own notification slot.
     */
    private static int sNextId = 1;

    private final Context mContext;
    private final NotificationManager mManager;
    private final Notification.Builder mBuilder;
    private final int mId = sNextId++;

    public ProcessNotification(Context context, int icon) {
        mContext = context;
        mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist from API 26 on; creating a channel that already exists
        // leaves it as it is.
        if (Build.VERSION.SDK_INT >= 26) {
            mManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.download_channel), NotificationManager.IMPORTANCE_LOW));
            mBuilder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            mBuilder = new Notification.Builder(context);
        }
        // Ongoing while the download runs, so the user cannot swipe it away.
        mBuilder.setSmallIcon(icon).setOngoing(true);
    }

    public ProcessNotification setContentTitle(String title) {
        mBuilder.setContentTitle(title);
        return this;
    }

    public ProcessNotification setContentText(String text) {
        mBuilder.setContentText(text);
        return this;
    }

    /**
     * The screen that a tap on the notification opens.
     */
    public void setNextActivityClass(Class<?> cls) {
        // mId is used as the request code, so each notification keeps a PendingIntent of its own
        // instead of sharing one.
        mBuilder.setContentIntent(PendingIntent.getActivity(mContext, mId, new Intent(mContext, cls),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    public void show() {
        mManager.notify(mId, mBuilder.build());
    }

    /**
     * percent is out of 100; for example, 512 of 2048 bytes should be passed in as 25.
     */
    public void update(int percent) {
        mBuilder.setProgress(100, percent, false);
        show();
    }

    public void finish() {
        end(R.string.download_finished);
    }

    public void fail() {
        end(R.string.download_failed);
    }

    private void end(int textId) {
        // Progress 0/0 removes the bar, and clearing ongoing with auto-cancel lets the user
        // dismiss or tap away the finished notification.
        mBuilder.setProgress(0, 0, false).setOngoing(false).setAutoCancel(true)
                .setContentText(mContext.getString(textId));
        show();
    }

    public void cancel() {
        mManager.cancel(mId);
    }
}
