package comm.cchong.BloodAssistant.reminder;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Pair;

import comm.cchong.BloodAssistant.notification.MessageItem;
import comm.cchong.BloodAssistant.notification.program.ProgramPlan;
import comm.cchong.BloodAssistant.notification.program.ScheduledPush;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;
import comm.cchong.HeartRatePro.R;

import java.util.Date;

/**
 * The health programs' local reminders: an alarm at the next tip's due time brings the tip here, where
 * its message row (MessageItem) becomes a notification, and the alarm of the tip after it is set.
 */
public class HealthTipReceiver extends BroadcastReceiver {
	static final String CHANNEL = "health_plan";

	/** Sets the alarm of the first tip due after the last one shown (a tip due in the last 12 hours comes at once). */
	public static void scheduleNextTip(Context context) {
		Pair<ScheduledPush, Date> next = HealthPlanManager.getInstance().getNextHealthTipById(PreferenceUtils.get(context, "last_tip", -1));
		if (next.first == null)
			return;
		Intent intent = new Intent(context, HealthTipReceiver.class).putExtra("tip", next.first.getTipId());
		PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, next.second.getTime(), pending);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		int tipId = intent.getIntExtra("tip", -1);
		HealthPlanManager manager = HealthPlanManager.getInstance();
		ScheduledPush tip = manager.getPlanTip(tipId);
		ProgramPlan plan = manager.getProgram(tipId);
		if (tip != null && plan != null) {
			MessageItem item = new MessageItem(tip, plan);
			NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				notifications.createNotificationChannel(new NotificationChannel(CHANNEL,
						context.getString(R.string.health_plan_channel), NotificationManager.IMPORTANCE_DEFAULT));
			}
			notifications.notify(CHANNEL, tipId, new Notification.Builder(context, CHANNEL)
					.setSmallIcon(R.drawable.clinic_00_icon).setContentTitle(item.getName()).setContentText(item.getMessage())
					.setWhen(tip.getPushDate(plan.getSubscribedDate()).getTime()).setShowWhen(true).setAutoCancel(true).build());
		}
		PreferenceUtils.set(context, "last_tip", tipId);
		scheduleNextTip(context);
	}
}
