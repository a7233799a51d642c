/*
 * Tests the login and feedback screens against StubServer, which is started and reset before each
 * test. loginScreen builds a login screen with both fields filled in. tapAndWait clicks a button
 * and lets the main looper run until the screen finishes or a new toast appears. The login tests
 * check that a wrong password keeps the screen open with the server's message, and that a good
 * login or registration finishes it and keeps the user. An empty password must be refused before
 * any request is sent. The feedback test sends a message, adds a reply on the server and reads the
 * thread back with speaker prefixes.
 */
package comm.cchong.PersonCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.Common.user.UserManager;
import comm.cchong.HeartRatePro.R;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.AccountArea;
import server.FeedbackArea;
import server.ProblemArea;
import server.StubServer;

/** The login screen and the feedback screen against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

	@Before
	public void startServer() {
		// Start comes before reset, and both run before each test; the empty-password test relies
		// on its account not existing yet.
		StubServer.start();
		StubServer.reset();
	}

	/** Lets the main looper run until the condition holds; fails when the requests have had their time and it does not. */
	private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
		// Up to 500 rounds of a 10 ms sleep and a looper idle, about 5 s in all. The sleep lets
		// request threads progress, and the idle delivers what they post to the main thread.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	private static CChongLoginActivity40 loginScreen(String username, String password) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CChongLoginActivity40.class).putExtra("z13", "Log in to take the coin");
		CChongLoginActivity40 screen = Robolectric.buildActivity(CChongLoginActivity40.class, intent).setup().get();
		((EditText) screen.findViewById(R.id.login_et_username)).setText(username);
		((EditText) screen.findViewById(R.id.login_et_password)).setText(password);
		return screen;
	}

	private static void tapAndWait(Activity screen, int button) throws InterruptedException {
		// The count is taken before the click, so a toast from an earlier step cannot end the
		// wait.
		int toasts = ShadowToast.shownToastCount();
		screen.findViewById(button).performClick();
		waitFor(() -> screen.isFinishing() || ShadowToast.shownToastCount() > toasts);
	}

	@Test
	public void loginKeepsTheUserAndWrongPasswordShowsTheServersMessage() throws Exception {
		StubServer.area(AccountArea.class).register("alice", "secret");

		CChongLoginActivity40 wrong = loginScreen("alice", "nope");
		tapAndWait(wrong, R.id.login_btn_login);
		// The toast shows the message text the server returned for the refused login.
		assertEquals("Wrong username or password", ShadowToast.getTextOfLatestToast());
		assertTrue(!wrong.isFinishing());

		CChongLoginActivity40 screen = loginScreen("alice", "secret");
		tapAndWait(screen, R.id.login_btn_login);
		assertTrue(screen.isFinishing());
		// A good login must fill the app-wide user and also mark UserManager's user as logged in.
		assertEquals("alice", BloodApp.getInstance().getCCUser().Username);
		assertEquals("secret", BloodApp.getInstance().getCCUser().Password);
		assertTrue(UserManager.getUser(screen).isLoggedIn());
	}

	@Test
	public void registerMakesTheAccountAndLogsIn() throws Exception {
		CChongLoginActivity40 screen = loginScreen("bob", "pw");
		screen.findViewById(R.id.login_btn_register).performClick();
		waitFor(screen::isFinishing);
		assertTrue(StubServer.area(AccountArea.class).account("bob") != null);
		assertEquals("bob", BloodApp.getInstance().getCCUser().Username);
	}

	@Test
	public void emptyPasswordIsRefusedBeforeSending() throws Exception {
		// The toast is checked right after the click with no waiting, and no account may exist
		// afterwards, so the refusal happens before sending.
		loginScreen("carol", "").findViewById(R.id.login_btn_register).performClick();
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_empty_password), ShadowToast.getTextOfLatestToast());
		assertTrue(StubServer.area(AccountArea.class).account("carol") == null);
	}

	@Test
	public void feedbackIsSentAndTheThreadReadBack() throws Exception {
		FeedbackActivity screen = Robolectric.setupActivity(FeedbackActivity.class);
		((EditText) screen.findViewById(R.id.feedback_et_content)).setText("Crashes when I measure + 100% slow");
		tapAndWait(screen, R.id.feedback_btn_send);
		// The thread that the send created is the only one; a reply from "doctor" is added to it
		// directly.
		ProblemArea.Problem thread = StubServer.area(FeedbackArea.class).threads.values().iterator().next();
		thread.posts.add(ProblemArea.post("text", "Fixed in the next version", "doctor"));

		ListView list = Robolectric.setupActivity(FeedbackActivity.class).findViewById(R.id.feedback_list);
		// A second FeedbackActivity loads the thread from the server; the sender's post must show
		// with "Me: " and the added reply with "Service: ".
		waitFor(() -> list.getAdapter().getCount() == 2);
		assertEquals("Me: Crashes when I measure + 100% slow", list.getAdapter().getItem(0));
		assertEquals("Service: Fixed in the next version", list.getAdapter().getItem(1));
	}
}
