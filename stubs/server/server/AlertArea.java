/*
 * Part of the server stand-in (stubs/server): the alert service. It keeps each user's doctor replies
 * (the reply poll answers those after the asked position, with the position it reached as "time"),
 * each user's queued alerts (the alert poll of a logged-in user takes the next one, or, when the
 * app says its last poll failed, the last one again), and each device's push settings (an unknown
 * device gets the app's default for all three).
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AlertArea extends Area {
	private final Map<String, List<int[]>> replies = new HashMap<String, List<int[]>>();
	private final Map<String, LinkedList<JSONObject>> alerts = new HashMap<String, LinkedList<JSONObject>>();
	private final Map<String, JSONObject> lastSent = new HashMap<String, JSONObject>();
	/** Each device's doctor_push, news_push and short_news_push. */
	public final Map<String, JSONObject> pushSettings = new HashMap<String, JSONObject>();

	/** Keeps a doctor's reply (its problem and content) for its owner's reply poll. */
	public synchronized void reply(String user, int problemId, int contentId) {
		replies.computeIfAbsent(user, u -> new ArrayList<int[]>()).add(new int[] {problemId, contentId});
	}

	/** Queues an alert of a push type with its body for the user. */
	public synchronized void alert(String user, int type, Object body) throws Exception {
		alerts.computeIfAbsent(user, u -> new LinkedList<JSONObject>()).add(new JSONObject().put("type", type).put("body", body));
	}

	@Override
	protected Reply answer(Request request) throws Exception {
		if (request.is("GET", "/api/alert/android_push/problem_reply/")) {
			List<int[]> list = replies.getOrDefault(request.param("username"), new ArrayList<int[]>());
			String last = request.param("last_time");
			JSONArray array = new JSONArray();
			for (int i = last == null || !last.matches("\\d+") ? 0 : Integer.parseInt(last); i < list.size(); i++) {
				array.put(new JSONObject().put("problem_id", list.get(i)[0]).put("content_id", list.get(i)[1]));
			}
			return Reply.json(new JSONObject().put("time", String.valueOf(list.size())).put("replies", array));
		}
		if (request.is("GET", "/api/alert/android_push/")) {
			AccountArea.Account user = StubServer.area(AccountArea.class).user(request);
			if (user == null) {
				return Reply.error(403, "Please log in");
			}
			JSONObject alert = lastSent.get(user.username);
			if (alert == null || !"false".equals(request.param("succ"))) {
				LinkedList<JSONObject> queue = alerts.get(user.username);
				alert = queue == null ? null : queue.poll();
				lastSent.put(user.username, alert);
			}
			return Reply.json(alert == null ? new JSONObject() : alert);
		}
		if (request.is("GET", "/api/user_push_info/")) {
			boolean value = "true".equals(request.param("default"));
			JSONObject setting = pushSettings.computeIfAbsent(request.param("device_id"), d -> new JSONObject());
			for (String key : new String[] {"doctor_push", "news_push", "short_news_push"}) {
				if (!setting.has(key)) {
					setting.put(key, value);
				}
			}
			return Reply.json(setting);
		}
		if (request.is("POST", "/api/alert/")) {
			String body = request.param("body");
			alert(request.param("username"), Integer.parseInt(request.param("type")),
					body != null && body.startsWith("{") ? new JSONObject(body) : body);
			return Reply.json(new JSONObject().put("success", true));
		}
		return null;
	}
}
