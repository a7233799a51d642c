/*
 * Runs account requests through OperationSender against the StubServer and records their callbacks
 * in Outcome. send fires an operation, then sleeps and idles the main looper in 10 ms steps, up to
 * 500 rounds or about 5 s, until either callback sets done. If neither does, it fails with "no
 * reply". One test checks that a forgotten-password request replaces the password with the one the
 * server sent. The other checks that the session cookie from login goes with a later
 * problem-detail request.
 */
package comm.cchong.BloodAssistant.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.consult.ProblemDetail;
import comm.cchong.BloodAssistant.network.OperationSender;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AccountArea;
import server.ProblemArea;
import server.StubServer;

/** The account requests against the server stand-in, and the framework's branches they rest on. */
@RunWith(RobolectricTestRunner.class)
public class RequestsTest {
	/** Records the outcome of one operation. */
	public static class Outcome implements OperationCallback {
		public boolean done;
		public OperationResult result;
		public Exception error;

		@Override
		public void operationExecutedSuccess(Operation operation, OperationResult result) {
			this.result = result;
			done = true;
		}

		@Override
		public void operationExecutedFailed(Operation operation, Exception error) {
			this.error = error;
			done = true;
		}
	}

	/** Sends the operation and lets the main looper run until its callback has run. */
	public static void send(Operation operation, Outcome outcome) throws InterruptedException {
		new OperationSender(RuntimeEnvironment.getApplication()).sendOperation(operation);
		for (int i = 0; i < 500 && !outcome.done; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("no reply", outcome.done);
	}

	@Before
	public void startServer() {
		StubServer.start();
		StubServer.reset();
	}

	private Outcome login(String username, String password) throws InterruptedException {
		Outcome outcome = new Outcome();
		// The callback goes into the request itself; send only polls outcome.done.
		send(new LoginRequest(username, password, null, outcome), outcome);
		return outcome;
	}

	@Test
	public void forgottenPasswordIsReplaced() throws Exception {
		StubServer.area(AccountArea.class).register("carol", "old");
		Outcome outcome = new Outcome();
		send(new ForgetPasswordOperation("carol", outcome), outcome);
		String sent = StubServer.area(AccountArea.class).sentPasswords.get("carol");
		// Login must work only with the sent password: no error with it, an error with the old
		// one.
		assertNull(login("carol", sent).error);
		assertTrue(login("carol", "old").error != null);
	}

	@Test
	public void sessionCookieOfLoginGoesWithLaterRequests() throws Exception {
		StubServer.area(AccountArea.class).register("dave", "pw");
		ProblemArea.Problem problem = StubServer.area(ProblemArea.class).create("dave", "Headache + fever");
		// The title and post contain + and %, which must come back unchanged through the request
		// and its parsing.
		problem.posts.add(ProblemArea.post("text", "It hurts 100%", "patient"));
		login("dave", "pw");

		Outcome outcome = new Outcome();
		send(new ProblemDetailOperation(String.valueOf(problem.id), outcome), outcome);
		ProblemDetail detail = (ProblemDetail) outcome.result.getData();
		// isMine being true shows the server saw dave's session on this request.
		assertTrue(detail.isMine());
		assertEquals("Headache + fever", detail.getProblemTitle());
		assertEquals("It hurts 100%", detail.getPostList().get(0).getContent());
	}
}
