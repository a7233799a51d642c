/*
 * Checks the push-alert flow. PushNotificationService polls AlertArea for doctor replies and typed
 * alerts, turns them into notifications whose content intents open the matching screen, and
 * follows the per-device push settings the server returns. setUp registers and sets a user;
 * resetDeviceSetting clears DeviceSetting's cached static manager by reflection before and after
 * each test, so one test's settings do not leak into the next. waitFor pumps the looper until a
 * condition holds, and settle pumps for a fixed time when a test expects nothing to appear.
 */
package comm.cchong.BloodAssistant.PushNotification;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.notification.push.PushMessage;
import comm.cchong.BloodAssistant.reminder.DeviceSetting;
import comm.cchong.Common.user.UserManager;
import comm.cchong.Common.Utility.ScreenHelper;
import comm.cchong.Data.Model.CCUser;
import comm.cchong.MainPage.MainActivity;
import comm.cchong.PersonCenter.AskQuestion.MineProblemDetailActivity361;
import comm.cchong.PersonCenter.PushSettingActivity;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import server.AccountArea;
import server.AlertArea;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AlertsTest {
	private BloodApp app;
	private ShadowNotificationManager notifications;

	@Before
	public void setUp() throws Exception {
		resetDeviceSetting();
		StubServer.start();
		StubServer.reset();
		StubServer.area(AccountArea.class).register("ann", "pw");
		app = BloodApp.getInstance();
		CCUser user = new CCUser();
		user.Username = "ann";
		user.Password = "pw";
		app.setCCUser(user);
		notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	@After
	public void resetDeviceSetting() throws Exception {
		// manager is static, so set(null, null) clears the class-level value rather than an
		// instance's.
		java.lang.reflect.Field manager = DeviceSetting.class.getDeclaredField("manager");
		manager.setAccessible(true);
		manager.set(null, null);
	}

	private static void waitFor(Callable<Boolean> done) throws Exception {
		// Up to 100 rounds of a 100 ms sleep and a full idle, about 10 s, before the final assert.
		for (int i = 0; i < 100 && !done.call(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.call());
	}

	private static void settle() throws Exception {
		// 20 rounds of a 100 ms sleep and an idle give any wrongly posted notification time to
		// appear, since there is no event to wait for.
		for (int i = 0; i < 20; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void polledRepliesAndAlertsBecomeNotificationsThatOpenTheirScreens() throws Exception {
		// the app's start logs the stored account in (the alert poll needs its session) and starts the service
		app.startStoredUser();
		waitFor(() -> UserManager.getUser(app).isLoggedIn());
		PushNotificationService service = Robolectric.buildService(PushNotificationService.class).create().get();
		StubServer.area(AlertArea.class).reply("ann", 7, 2);
		StubServer.area(AlertArea.class).alert("ann", PushMessage.TYPE_HEALTH_PROGRAM, new JSONObject().put("id", 3).put("title", "Walk 20 minutes"));

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5)); // the watchdog's check polls both
		waitFor(() -> notifications.size() == 2);
		Notification reply = notifications.getNotification(7);
		assertEquals("Your doctor has replied", shadowOf(reply).getContentText());
		assertEquals(MineProblemDetailActivity361.class.getName(), shadowOf(reply.contentIntent).getSavedIntent().getComponent().getClassName());
		// The typed alert is posted with the negated type as its id, while the reply used 7.
		Notification tip = notifications.getNotification(-PushMessage.TYPE_HEALTH_PROGRAM);
		assertEquals("Walk 20 minutes", shadowOf(tip).getContentText());
		Intent open = shadowOf(tip.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(2, open.getIntExtra("f0", 0));

		// the same reply polled again is not shown twice
		((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
		// With replyTime emptied, the check asks again; the assert shows the reply already shown
		// is still not posted.
		service.replyTime = "";
		service.checkAlerts();
		settle();
		assertEquals(0, notifications.size());
	}

	@Test
	public void pushSettingsComeFromTheServerAndTheUserCenterTogglesDoctorReplies() throws Exception {
		// The server keys settings by this device id, so the service's request must carry the same
		// id.
		String device = ScreenHelper.getInstance(app).getDeviceId();
		StubServer.area(AlertArea.class).pushSettings.put(device,
				new JSONObject().put("doctor_push", false).put("news_push", true).put("short_news_push", true));
		PushNotificationService service = Robolectric.buildService(PushNotificationService.class).create().get();
		// Creating the service fetches the settings; doctor_push false shows up as isRevDocPush
		// false in the autologin preferences and as getIsDataSync false.
		waitFor(() -> !app.getSharedPreferences("autologin", 0).getBoolean("isRevDocPush", true));
		assertFalse(DeviceSetting.getDeviceSetting(app).getIsDataSync());

		// doctor pushes off: no notification
		StubServer.area(AlertArea.class).reply("ann", 7, 2);
		service.checkAlerts();
		settle();
		assertEquals(0, notifications.size());

		// the settings screen shows them and turns doctor pushes on
		ListView list = (ListView) shadowOf(Robolectric.setupActivity(PushSettingActivity.class)).getContentView();
		// Item 0 mirrors doctor_push (false) and item 1 news_push (true).
		assertFalse(list.isItemChecked(0));
		assertTrue(list.isItemChecked(1));
		shadowOf(list).performItemClick(0);
		// Clicking item 0 must turn doctor pushes on in DeviceSetting at once.
		assertTrue(DeviceSetting.getDeviceSetting(app).getIsDataSync());
		StubServer.area(AlertArea.class).reply("ann", 7, 3);
		service.checkAlerts();
		// After the toggle, a new reply must now produce one notification.
		waitFor(() -> notifications.size() == 1);
	}
}
