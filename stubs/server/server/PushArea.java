/*
 * Part of the server stand-in (stubs/server): the push host's long-poll. Each user's pushes wait in
 * a queue; a poll takes the next one (Base64 of its JSON, the plainest encoding, which the app's
 * Decryptor undoes) or, when none comes within the poll's time, answers 304 Not Modified.
 */
package server;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class PushArea extends Area {
	private final Map<String, BlockingQueue<JSONObject>> queues = new ConcurrentHashMap<String, BlockingQueue<JSONObject>>();

	private BlockingQueue<JSONObject> queue(String user) {
		return queues.computeIfAbsent(user, u -> new LinkedBlockingQueue<JSONObject>());
	}

	/** Queues a doctor's reply (push_type 1) for the problem's owner, and keeps it for the reply poll. */
	public void pushReply(String user, int problemId, int contentId, String text) throws Exception {
		StubServer.area(AlertArea.class).reply(user, problemId, contentId);
		queue(user).add(new JSONObject().put("push_type", 1).put("problem_id", problemId).put("content_id", contentId)
				.put("push_msg", text));
	}

	@Override
	protected Reply answer(Request request) throws Exception {
		if (request.port != 12580 || !request.is("GET", "/push/") || request.param("userId") == null) {
			return null;
		}
		JSONObject push = queue(request.param("userId")).poll(590, TimeUnit.SECONDS);
		if (push == null) {
			return new Reply(304, "", "text/plain");
		}
		SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		String body = Base64.getEncoder().encodeToString(push.toString().getBytes("UTF-8"));
		return Reply.text(body).header("Last-Modified", format.format(new Date()));
	}
}
