/*
 * Prepares the coin-module tests. login registers a fixed user on the StubServer and logs it in
 * over HTTP so the server holds its session. It then puts the same name into the app's CCUser and
 * returns the server-side account, whose fields the tests check or change. waitUntil lets real
 * time pass and advances the main looper's clock, so network replies and posted main-thread work
 * can both land.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.Data.Model.CCUser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.AccountArea;
import server.StubServer;

/** A user logged in on the server stand-in, and waiting for the replies. */
public class CoinTestSupport {
	public static final String USER = "coinuser";

	public static AccountArea.Account login() throws Exception {
		StubServer.start();
		// Reset follows start so that accounts and state from an earlier test do not carry over
		// into this login.
		StubServer.reset();
		StubServer.area(AccountArea.class).register(USER, "pw");
		HttpURLConnection c = (HttpURLConnection) new URL("http://api.health-app.example/api/do.php?Action=Login").openConnection();
		c.setDoOutput(true);
		OutputStream out = c.getOutputStream();
		out.write(("username=" + USER + "&password=pw").getBytes());
		out.close();
		assertTrue(c.getResponseCode() == 200);
		CCUser user = new CCUser();
		user.Username = USER;
		BloodApp.getInstance().setCCUser(user);
		return StubServer.area(AccountArea.class).account(USER);
	}

	/** Runs the main looper, its clock going on, until the condition holds (10 s at most). */
	public static void waitUntil(BooleanSupplier condition) throws Exception {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertTrue(condition.getAsBoolean());
	}
}
