/*
 * Posts push notifications. The problem overload aims an intent at the user's problem detail
 * screen and passes it, with the problem id, to the general overload. That overload makes sure the
 * push channel exists, wraps the intent in a PendingIntent and posts under the id.
 */
package comm.cchong.BloodAssistant.PushNotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import comm.cchong.HeartRatePro.R;
import comm.cchong.PersonCenter.AskQuestion.MineProblemDetailActivity361;
import comm.cchong.PersonCenter.AskQuestion.ProblemDetailActivity361;

public class NotificationHelper {
	static final String CHANNEL = "push";

	public static void notify(String username) {
	}

	/** Shows a doctor's reply; tapping it opens the problem's thread. */
	public static void notify(Context context, int problemId, String text) {
		// The problem id doubles as the notification id and goes into the extra as a String.
		notify(context, problemId, text, new Intent(context, MineProblemDetailActivity361.class)
				.putExtra(ProblemDetailActivity361.ARG_PROBLEM_ID, String.valueOf(problemId)));
	}

	/** Shows a pushed text under the id (one of a kind replaces the last); tapping it opens the screen. */
	public static void notify(Context context, int id, String text, Intent open) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Channels exist only from Android O. Creating a channel whose id already exists is
		// allowed, so doing it on every notify is harmless.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.push_channel),
					NotificationManager.IMPORTANCE_DEFAULT));
		}
		// The id as request code with FLAG_UPDATE_CURRENT gives one PendingIntent per id, and a
		// repeat id refreshes its extras. FLAG_IMMUTABLE keeps the receiver from altering it.
		PendingIntent pending = PendingIntent.getActivity(context, id, open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		Notification notification = new Notification.Builder(context, CHANNEL).setSmallIcon(R.drawable.clinic_00_icon)
				.setContentTitle(context.getString(R.string.app_name)).setContentText(text)
				.setContentIntent(pending).setAutoCancel(true).build();
		manager.notify(id, notification);
	}
}
