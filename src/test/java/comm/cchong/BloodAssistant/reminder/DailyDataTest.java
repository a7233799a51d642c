/*
 * Tests the daily home-data fetch, its retry after a failure, the launch config that forces a
 * refetch, and the health-plan reminder alarm, all against a stub server that is started and reset
 * before each test. Each test reaches the managers through their singletons. It waits on files or
 * looper tasks produced by background work, then checks what the app kept: data files, shared
 * preferences, scheduled alarms and posted notifications.
 */
package comm.cchong.BloodAssistant.reminder;

import static comm.cchong.MainPage.WelcomeActivityTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.network.OperationSender;
import comm.cchong.Common.Utility.DownloadDirectories;
import comm.cchong.Common.Utility.TimeUtil;
import comm.cchong.MainPage.WelcomeActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

import server.DailyArea;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DailyDataTest {
	BloodApp app;
	DailyArea server;

	@Before
	public void startServer() {
		// The server is started and then reset ahead of every test, and tests edit its responses
		// through the area handle kept in the server field.
		StubServer.start();
		StubServer.reset();
		app = BloodApp.getInstance();
		server = StubServer.area(DailyArea.class);
	}

	@Test
	public void homeDataIsFetchedOnceADayThenReadFromItsFile() throws Exception {
		DailyRequestManager daily = DailyRequestManager.getInstance();
		daily.getRemoteData(app, null);
		waitFor(() -> DownloadDirectories.getDataFile("DailyRequestManager").exists());
		assertEquals("Describe your symptoms and a doctor answers.", daily.getAskWelcomeInfo());
		assertEquals(2, daily.getClinicList().size());
		assertEquals("1.0", app.getSharedPreferences("version_info", Context.MODE_PRIVATE).getString("new_version", null));

		// The same day no second request goes out.
		final List<Operation> sent = new ArrayList<Operation>();
		// Replaces the scheduler that LocalDataManager holds in a static field with a sender that
		// records each operation before passing it on, so the second call can be shown to send
		// nothing.
		ReflectionHelpers.setStaticField(LocalDataManager.class, "sScheduler", new OperationSender(app) {
			@Override
			public void sendOperation(Operation operation) {
				sent.add(operation);
				super.sendOperation(operation);
			}
		});
		daily.getRemoteData(app, null);
		// No operation reached the recording sender, so the second call on the same day is
		// answered without a request.
		assertEquals(0, sent.size());
	}

	@Test
	public void aFailedFetchIsCountedAndTriedAgainFiveMinutesLater() throws Exception {
		DailyRequestManager daily = DailyRequestManager.getInstance();
		// Reports the failure straight to the callback, with a null operation and an IOException
		// and no network call, which takes the refresh count from zero to one.
		new RefreshCallback(daily, app).operationExecutedFailed(null, new IOException());
		assertEquals(1, daily.getLocalData().getRefreshTimes());
		// Sleeps in 20 ms steps, at most 100 times (about two seconds), until the main looper
		// reports a scheduled task. A zero next-task time means nothing is queued yet.
		for (int i = 0; i < 100 && shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero(); i++) {
			Thread.sleep(20);
		}
		// Four minutes on the looper clock fall short of the five-minute delay, so the refreshed
		// date stays zero. One more minute reaches the delay, and the retried fetch sets today's
		// date.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
		assertEquals(0, daily.getLocalData().getRefreshedDate());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
		waitFor(() -> daily.getLocalData().getRefreshedDate() == TimeUtil.getTodayInt());
		assertEquals(2, daily.getClinicList().size());
	}

	@Test
	public void theLaunchConfigKeptAtOneStartIsReadAtTheNext() throws Exception {
		// The launch response asks for a forced daily request, so the first start keeps that
		// config and writes the daily data file.
		server.launch.put("force_daily_request", true);
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		waitFor(() -> LaunchRequestManager.getInstance(app).getLocalData().isForceDailyRequest()
				&& DownloadDirectories.getDataFile("DailyRequestManager").exists());

		// The same day: only the kept config's force_daily_request brings the changed home data.
		server.home.put("ask_welcome_info", "Changed");
		// The second start falls on the same day, so the changed welcome text can only arrive
		// through the config kept by the first start.
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		waitFor(() -> "Changed".equals(DailyRequestManager.getInstance().getAskWelcomeInfo()));
	}

	@Test
	public void theNextTipShowsAsAReminderAtItsDueTime() throws Exception {
		server.programs.getJSONObject(0).remove("message_list");
		// The due time is tomorrow at 12:30:00.000 exactly, so the alarm trigger and the
		// notification time can be compared to the millisecond.
		Calendar due = Calendar.getInstance();
		due.add(Calendar.DATE, 1);
		due.set(Calendar.HOUR_OF_DAY, 12);
		due.set(Calendar.MINUTE, 30);
		due.set(Calendar.SECOND, 0);
		due.set(Calendar.MILLISECOND, 0);
		// Subscribes program 10 with two tips, and the first tip is expected at the due time.
		server.subscribe(10, "jianfei", "Lose weight", due.getTime(), "Drink water before meals.", "Walk after dinner.");
		HealthPlanManager.getInstance().getRemoteData(app, null);
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		waitFor(() -> alarms.peekNextScheduledAlarm() != null);
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(due.getTimeInMillis(), alarm.getTriggerAtMs());

		// Firing the alarm and then idling the main looper lets the reminder post its notification
		// before the notification is read.
		alarms.fireAlarm(alarm);
		shadowOf(Looper.getMainLooper()).idle();
		Notification tip = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
		assertEquals("Lose weight", shadowOf(tip).getContentTitle());
		assertEquals("Drink water before meals.", shadowOf(tip).getContentText());
		assertEquals(due.getTimeInMillis(), tip.when);
		assertEquals(10, HealthPlanManager.getInstance().getProgramId(1001));
		// After the first tip, the next alarm falls one day later at the same time.
		due.add(Calendar.DATE, 1);
		assertEquals(due.getTimeInMillis(), alarms.getNextScheduledAlarm().getTriggerAtMs());
	}
}
