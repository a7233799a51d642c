/*
 * Part of the server stand-in (stubs/server): the app's feedback service. It keeps each sender's
 * feedback as a thread and gives the thread back; the service answers in a thread over HTTP.
 */
package server;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class FeedbackArea extends Area {
	/** The threads by the sender's name (the device id the app sends). */
	public final Map<String, ProblemArea.Problem> threads = new HashMap<String, ProblemArea.Problem>();

	@Override
	protected Reply answer(Request request) throws Exception {
		if (request.is("POST", "/api/feedback.php")) {
			String content = request.param("content");
			String sender = request.param("username");
			if (content == null || content.trim().isEmpty()) {
				return Reply.error(400, "The feedback is empty");
			}
			ProblemArea.Problem thread = threads.get(sender);
			if (thread == null) {
				thread = new ProblemArea.Problem(threads.size() + 1, sender, "Feedback");
				threads.put(sender, thread);
			}
			thread.posts.add(ProblemArea.post("text", content, "patient"));
			return Reply.json(new JSONObject().put("status", "success"));
		}
		if (request.method.equals("POST") && request.path.matches("/api/service/feedback/\\d+/reply/")) {
			for (ProblemArea.Problem thread : threads.values()) {
				if (thread.id == Integer.parseInt(request.path.split("/")[4])) {
					thread.posts.add(ProblemArea.post("text", request.param("text"), "doctor"));
					return Reply.json(new JSONObject().put("success", true));
				}
			}
			return Reply.error(404, "No such thread");
		}
		if (request.is("GET", "/api/v4/feedback/detail/")) {
			ProblemArea.Problem thread = threads.get(request.param("device_id"));
			if (thread == null) {
				thread = new ProblemArea.Problem(0, request.param("device_id"), "Feedback");
			}
			return ProblemArea.detail(thread, true);
		}
		return null;
	}
}
