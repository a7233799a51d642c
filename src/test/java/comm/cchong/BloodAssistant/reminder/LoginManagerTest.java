/*
 * Tests automatic re-login of the stored account. A failed attempt against the stub server doubles
 * LoginManager's static sleepTime and schedules a retry after the old wait. The retry succeeds
 * once the account is registered and resets the wait, and a failure at the one-hour wait leaves it
 * at one hour.
 */
package comm.cchong.BloodAssistant.reminder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.Common.user.UserManager;
import comm.cchong.Data.Model.CCUser;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AccountArea;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {

	/**
	 * Alternates 100 ms real sleeps with draining the main looper, 20 times (about two seconds),
	 * so results posted by background requests get to run.
	 */
	private static void settle() throws Exception {
		for (int i = 0; i < 20; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void theStoredAccountLogsInAgainRetryingWithAGrowingWait() throws Exception {
		StubServer.start();
		StubServer.reset();
		// The field is static, so it is set here to a known start of 30 seconds.
		LoginManager.sleepTime = 30;
		BloodApp app = BloodApp.getInstance();
		CCUser user = new CCUser();
		user.Username = "eve";
		user.Password = "pw";
		app.setCCUser(user);

		// the server does not know the account yet: the login fails, the next waits twice as long
		LoginManager manager = new LoginManager(app);
		manager.startLogin(false);
		settle();
		assertFalse(UserManager.getUser(app).isLoggedIn());
		assertEquals(60, LoginManager.sleepTime);

		StubServer.area(AccountArea.class).register("eve", "pw");
		// Twenty-nine seconds on the looper clock stay short of the 30 s retry, so the user is
		// still logged out. The next second fires the retry.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
		settle();
		assertFalse(UserManager.getUser(app).isLoggedIn());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the retry, 30 s after the failure
		settle();
		assertTrue(UserManager.getUser(app).isLoggedIn());
		assertEquals(30, LoginManager.sleepTime);
		// A successful login stores a positive last_login_time in the autologin preferences.
		assertTrue(app.getSharedPreferences("autologin", 0).getLong("last_login_time", 0) > 0);

		// the wait doubles up to an hour
		LoginManager.sleepTime = 3600;
		// With the wait already at 3600, a failure reported straight to the callback keeps it at
		// 3600 rather than 7200.
		new LoginCallback(manager, app.getSharedPreferences("autologin", 0), 0).operationExecutedFailed(null, null);
		assertEquals(3600, LoginManager.sleepTime);
	}
}
