/*
 * Keeps a lazily created singleton that schedules and cancels a one-shot RTC_WAKEUP alarm whose
 * broadcast goes to HeartBeatReceiver. The constructor builds the PendingIntent once, with the
 * package name plus TIMER_ALARM as its action. setAlarm and cancelAlarm both use it, so
 * cancelAlarm removes what setAlarm scheduled.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.Sensors;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.app.AppContext;

public class HeartBeatSetting {

    private static final long TIME_INTERVAL = 7000; // 后台心跳间隔：7秒

    private String mAlarmName = AppContext.context().getPackageName() + "TIMER_ALARM";
    private AlarmManager manager;
    private PendingIntent pendingIntent = null;
    private long startTime = 0;

    private static HeartBeatSetting sInstance;

    private HeartBeatSetting() {
        Context context = AppContext.context();
        Intent i = new Intent(context, HeartBeatReceiver.class);
        i.setAction(mAlarmName);
        startTime = System.currentTimeMillis();
        pendingIntent = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_IMMUTABLE);
        manager = (AlarmManager) AppContext.context().getSystemService(
                Context.ALARM_SERVICE);

    }

    /**
     * Not synchronized; the first call needs AppContext.context() ready for the constructor and
     * field initializers.
     */
    public static HeartBeatSetting getInstance() {
        if (sInstance == null) {
            sInstance = new HeartBeatSetting();
        }
        return sInstance;
    }

    public void cancelAlarm() {
        manager.cancel(pendingIntent);
    }

    public void setAlarm() {
        startTime = System.currentTimeMillis();
        // For example, a call at t ms posts the alarm for t + 7000; it fires once, so
        // HeartBeatReceiver calls setAlarm again for the next beat.
        long postTime = startTime + TIME_INTERVAL;
        manager.set(AlarmManager.RTC_WAKEUP, postTime,
                pendingIntent);

        Log.v("CCStep", "Set Alarm at time: " + postTime);
    }
}
