/*
 * Checks that creating PushNotificationService is enough for a doctor's reply on the StubServer to
 * become a notification. A problem is created for the user in ProblemArea, AskArea adds the reply,
 * and the test polls the notification manager. The notification must show the reply text, use the
 * NotificationHelper channel, and open MineProblemDetailActivity361 with the problem id as a
 * string extra.
 */
package comm.cchong.BloodAssistant.PushNotification;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.Data.Model.CCUser;
import comm.cchong.PersonCenter.AskQuestion.MineProblemDetailActivity361;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import server.AskArea;
import server.ProblemArea;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationServiceTest {

	@Test
	public void aDoctorsReplyIsPushedAndOpensTheThread() throws Exception {
		StubServer.start();
		StubServer.reset();
		BloodApp app = BloodApp.getInstance();
		CCUser user = new CCUser();
		user.Username = "ann";
		app.setCCUser(user);

		ProblemArea.Problem problem = StubServer.area(ProblemArea.class).create("ann", "Cough");
		StubServer.area(AskArea.class).reply(problem, "Dr. Li", "Rest well");
		Robolectric.buildService(PushNotificationService.class).create();

		ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
		// Up to 150 rounds of a 200 ms sleep plus an idle, about 30 s, stopping at the first
		// notification.
		for (int i = 0; i < 150 && notifications.size() == 0; i++) {
			Thread.sleep(200);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(1, notifications.size());
		Notification notification = notifications.getAllNotifications().get(0);
		assertEquals("Rest well", shadowOf(notification).getContentText());
		assertNotNull(((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(NotificationHelper.CHANNEL));
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(MineProblemDetailActivity361.class.getName(), open.getComponent().getClassName());
		assertEquals(String.valueOf(problem.id), open.getStringExtra("problem_id"));
	}
}
