/*
 * Part of the server stand-in (stubs/server): the app's coin service. It keeps, for each account,
 * the day each coin task was done (a daily task counts on that day only), the bound phone and the
 * apps whose coins were taken; the coins themselves are the account's. It answers the coin info and
 * tasks, a finished task, the forum task flags, a measure's coin gain, the nickname, photo and
 * phone change, the photo upload and download, the gifts and their exchange, and apps for coins
 * with their download and claim.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CoinArea extends Area {
	/** attribute, name, coins, daily */
	static final Object[][] TASKS = {
			{"INSTALL_APP", "Install an app and take its coins", 0, false},
			{"heartRateCoin", "Measure your heart rate", 3, true},
			{"lungsBreathCoin", "Test your lung capacity", 3, true},
			{"listenCoin", "Test your hearing", 3, true},
			{"visonColorGameCoin", "Play the colour vision game", 1, true},
			{"daily_steps_award", "Walk your daily steps", 20, true},
			{"share", "Share the app", 10, true},
			{"BBS_TOPIC", "Post a forum topic", 5, true},
			{"BBS_REPLY", "Reply in the forum", 5, true},
			{"BBS_COMMENT", "Comment in the forum", 5, true},
			{"nickname", "Set your nickname", 5, false},
			{"photo", "Set your photo", 5, false},
			{"phone", "Bind your phone", 20, false}};
	/** id, name, type ("tr" needs a bound phone), coins */
	static final Object[][] GIFTS = {
			{"1", "VIP for a day", "vr", 10},
			{"2", "VIP for a week", "vr", 50},
			{"3", "Phone credit", "tr", 100}};
	/** package, name, coins */
	static final Object[][] APPS = {
			{"com.example.partner.notes", "Partner Notes", 30},
			{"com.example.partner.weather", "Partner Weather", 20}};

	static class State {
		final Map<String, String> doneOn = new HashMap<String, String>();
		final Set<String> takenApps = new HashSet<String>();
		String phone;
	}

	final Map<String, State> states = new HashMap<String, State>();
	/** Uploaded photos by file name. */
	public final Map<String, byte[]> files = new HashMap<String, byte[]>();

	public State state(String username) {
		State state = states.get(username);
		if (state == null) {
			state = new State();
			states.put(username, state);
		}
		return state;
	}

	@Override
	protected Reply answer(Request request) throws Exception {
		String path = request.path;
		if (request.is("POST", "/api/upload.php")) {
			return upload(request);
		}
		if (path.startsWith("/api/upload/")) {
			byte[] data = files.get(path.substring("/api/upload/".length()));
			return data == null ? Reply.error(404, "no such file") : Reply.bytes(data, "image/jpeg");
		}
		if (path.startsWith("/api/gold/apps/file/")) {
			Object[] app = find(APPS, path.substring("/api/gold/apps/file/".length()).replace(".apk", ""));
			return app == null ? Reply.error(404, "no such app") : Reply.bytes(apk((String) app[0]), "application/vnd.android.package-archive");
		}
		boolean gain = path.equals("/api/do_coin.php") && "gainCoin".equals(request.param("Action"));
		if (!gain && !path.startsWith("/api/gold/") && !path.equals("/api/sns/share") && !path.equals("/api/user/modify")) {
			return null;
		}
		AccountArea.Account account = StubServer.area(AccountArea.class).user(request);
		if (account == null) {
			return Reply.error(403, "Please log in");
		}
		State state = state(account.username);
		if (gain) {
			// A measure's coins: "num" for each task key, once a day per key.
			int num = Integer.parseInt(request.param("num"));
			JSONObject task = null;
			for (String key : request.param("key").split(",")) {
				if (today().equals(state.doneOn.get(key))) {
					return Reply.json(new JSONObject().put("status", "error").put("msg", "Coins already taken today"));
				}
				state.doneOn.put(key, today());
				account.coin += num;
				task = task(key) == null ? task : taskJson(task(key), num, true);
			}
			return Reply.json(new JSONObject().put("status", "ok").put("coin", account.coin).put("msg", "").put("gold_task", task));
		}
		if (path.equals("/api/gold/info")) {
			JSONArray tasks = new JSONArray();
			for (Object[] t : TASKS) {
				tasks.put(taskJson(t, (Integer) t[2], isDone(state, t)));
			}
			return Reply.json(new JSONObject().put("gold_num", account.coin).put("tasks", tasks));
		}
		if (path.equals("/api/gold/bbs_status")) {
			return Reply.json(new JSONObject().put("status", "ok").put("msg", "")
					.put("hasTopic", isDone(state, task("BBS_TOPIC"))).put("hasReply", isDone(state, task("BBS_REPLY")))
					.put("hasComment", isDone(state, task("BBS_COMMENT"))));
		}
		if (path.equals("/api/gold/task/finish") || path.equals("/api/gold/task/local/finish") || path.equals("/api/sns/share")) {
			String key = path.equals("/api/sns/share") ? "share" : request.param("name");
			if (task(key) == null) {
				return Reply.error(404, "No task " + key);
			}
			JSONObject task = finish(account, state, key);
			return Reply.json(new JSONObject(task.toString()).put("gold_task", task));
		}
		if (request.is("POST", "/api/user/modify")) {
			String field = request.param("field");
			String value = request.param("value");
			if (value == null || value.isEmpty()) {
				return Reply.error(400, "Empty " + field);
			}
			if ("nickname".equals(field)) {
				account.nickname = value;
			} else if ("photo".equals(field)) {
				account.photo = value;
			} else if ("phone".equals(field)) {
				state.phone = value;
			} else {
				return Reply.error(400, "No field " + field);
			}
			return Reply.json(new JSONObject().put(field, value).put("gold_task", finish(account, state, field)));
		}
		if (path.equals("/api/gold/exchanges")) {
			String id = request.param("id");
			if (request.method.equals("POST")) {
				Object[] gift = find(GIFTS, id);
				if (gift == null || account.coin < (Integer) gift[3]) {
					return Reply.error(400, "Not enough coins");
				}
				if ("tr".equals(gift[2]) && state.phone == null) {
					return Reply.error(400, "Bind your phone first");
				}
				account.coin -= (Integer) gift[3];
			}
			JSONArray products = new JSONArray();
			for (Object[] g : GIFTS) {
				products.put(new JSONObject().put("id", g[0]).put("name", g[1]).put("type", g[2]).put("gold_coin", g[3])
						.put("can_exchange", account.coin >= (Integer) g[3]));
			}
			return Reply.json(new JSONObject().put("products", products).put("gold_num", account.coin));
		}
		if (path.equals("/api/gold/apps")) {
			JSONArray apps = new JSONArray();
			for (Object[] app : APPS) {
				apps.put(new JSONObject().put("app_id", app[0]).put("name", app[1]).put("gold_coin", app[2])
						.put("download_url", "http://" + request.host + "/api/gold/apps/file/" + app[0] + ".apk")
						.put("image", "").put("desc", "Install " + app[1] + " and open it")
						.put("rules", "Download, install and open " + app[1] + ", then take its " + app[2] + " coins here.")
						.put("is_install", state.takenApps.contains(app[0])));
			}
			return Reply.json(new JSONObject().put("success", true).put("message", "").put("apps", apps));
		}
		if (request.is("POST", "/api/gold/apps/take")) {
			Object[] app = find(APPS, request.param("app_id"));
			if (app == null || !state.takenApps.add((String) app[0])) {
				return Reply.json(new JSONObject().put("success", false)
						.put("message", app == null ? "No such app" : "The coins of this app are already taken"));
			}
			account.coin += (Integer) app[2];
			return Reply.json(new JSONObject().put("success", true).put("message", "+" + app[2])
					.put("gold_task", finish(account, state, "INSTALL_APP")));
		}
		return null;
	}

	static Object[] find(Object[][] table, String key) {
		for (Object[] row : table) {
			if (row[0].equals(key)) {
				return row;
			}
		}
		return null;
	}

	static Object[] task(String key) {
		return find(TASKS, key);
	}

	static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	static boolean isDone(State state, Object[] task) {
		String day = state.doneOn.get(task[0]);
		return day != null && (!(Boolean) task[3] || day.equals(today()));
	}

	static JSONObject taskJson(Object[] task, int coins, boolean finished) throws Exception {
		return new JSONObject().put("attribute", task[0]).put("name", task[1]).put("gold_coin", coins).put("is_finished", finished);
	}

	/** Marks the task done; its coins go to the account the first time (each day for a daily task). */
	static JSONObject finish(AccountArea.Account account, State state, String key) throws Exception {
		Object[] task = task(key);
		int coins = 0;
		if (!isDone(state, task)) {
			coins = (Integer) task[2];
			account.coin += coins;
			state.doneOn.put(key, today());
		}
		return taskJson(task, coins, true);
	}

	/** The app's package file: 256 KB named after it. */
	static byte[] apk(String pkg) {
		byte[] data = new byte[256 * 1024];
		byte[] name = pkg.getBytes();
		for (int i = 0; i < data.length; i++) {
			data[i] = name[i % name.length];
		}
		return data;
	}

	/** Keeps the "file" part of a multipart body under its file name, the reply. */
	private Reply upload(Request request) throws Exception {
		String body = new String(request.raw, "ISO-8859-1");
		String mark = "name=\"file\"; filename=\"";
		int start = body.indexOf(mark);
		if (start < 0) {
			return Reply.error(400, "error: no file");
		}
		start += mark.length();
		String name = body.substring(start, body.indexOf('"', start));
		int dataStart = body.indexOf("\r\n\r\n", start) + 4;
		files.put(name, body.substring(dataStart, body.indexOf("\r\n--", dataStart)).getBytes("ISO-8859-1"));
		return Reply.text(name);
	}
}
