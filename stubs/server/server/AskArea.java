/*
 * Part of the server stand-in (stubs/server): asking a doctor. A logged-in user creates problems
 * (free or for a doctor type) and adds posts to them, uploads voice and image files that are then
 * served back, follows doctors and keeps patient profiles; a doctor answers a problem through
 * the doctors' path, which also sets a problem's status. A closed problem refuses new posts. Each
 * doctor has an id, given at the first reply.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AskArea extends Area {
	/** Uploaded files by their path on the media host. */
	public final Map<String, byte[]> media = new HashMap<String, byte[]>();
	/** The doctors each user follows. */
	public final Map<String, Set<String>> follows = new HashMap<String, Set<String>>();
	/** Each user's patient profiles. */
	public final Map<String, List<JSONObject>> profiles = new HashMap<String, List<JSONObject>>();
	/** Each doctor's id, by name. */
	public final Map<String, String> doctorIds = new HashMap<String, String>();
	private int mContentCount;
	private int mProfileCount;

	private static ProblemArea problems() {
		return StubServer.area(ProblemArea.class);
	}

	/** A doctor answers the problem with a text post; the problem is then "answered". */
	public void reply(ProblemArea.Problem problem, String doctor, String text) throws Exception {
		problem.doctor = doctorIds.computeIfAbsent(doctor, name -> String.valueOf(doctorIds.size() + 1));
		problem.doctorName = doctor;
		problem.status = "a";
		problem.posts.add(ProblemArea.post("text", text, "doctor"));
		StubServer.area(PushArea.class).pushReply(problem.owner, problem.id, problem.posts.size(), text);
	}

	/** Adds the posts of the app's content JSON to the problem: text, audio and image; patient_meta is kept aside. */
	static int addPosts(ProblemArea.Problem problem, String content) throws Exception {
		JSONArray items = new JSONArray(content);
		int added = 0;
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			String type = item.getString("type");
			if (type.equals("text")) {
				problem.posts.add(ProblemArea.post("text", item.getString("text"), "patient"));
			} else if (type.equals("audio") || type.equals("image")) {
				problem.posts.add(ProblemArea.post(type, item.getString("file"), "patient").put("tag", item.optString("tag")));
			} else {
				continue;
			}
			added++;
		}
		return added;
	}

	@Override
	protected Reply answer(Request request) throws Exception {
		if (request.method.equals("GET") && request.path.startsWith("/media/")) {
			byte[] data = media.get(request.path);
			return data == null ? Reply.error(404, "No such file") : Reply.bytes(data, "application/octet-stream");
		}
		if (request.is("POST", "/api/media/upload/")) {
			String path = "/media/" + (media.size() + 1) + ("audio".equals(request.param("type")) ? ".amr" : ".jpg");
			media.put(path, Base64.getDecoder().decode(request.body.trim()));
			return Reply.json(new JSONObject().put("url", path));
		}
		if (request.method.equals("POST") && request.path.matches("/api/doctor/problem/\\d+/(reply|status)/")) {
			ProblemArea.Problem problem = problems().problems.get(Integer.parseInt(request.path.split("/")[4]));
			if (problem == null) {
				return Reply.error(404, "No such problem");
			}
			if (request.path.endsWith("/status/")) {
				problem.status = request.param("status");
			} else {
				reply(problem, request.param("doctor"), request.param("text"));
			}
			return Reply.json(new JSONObject().put("success", true));
		}
		AccountArea.Account user = StubServer.area(AccountArea.class).user(request);
		boolean ours = request.path.startsWith("/api/v4/free_problem/") || request.path.startsWith("/api/problem/creation/")
				|| request.path.matches("/api/v4/problem/\\d+/content/patient_create/")
				|| request.path.matches("/api/v5/doctor/[^/]+/follow") || request.path.equals("/api/patient_profile/");
		if (!ours) {
			return null;
		}
		if (user == null) {
			return Reply.error(403, "Please log in");
		}
		if (request.is("POST", "/api/v4/free_problem/create/")) {
			ProblemArea.Problem problem = problems().create(user.username, request.param("title"));
			problem.docType = request.param("doc_type");
			if (addPosts(problem, request.param("content")) == 0) {
				problems().problems.remove(problem.id);
				return Reply.error(400, "The question is empty");
			}
			user.hasFree = false;
			return Reply.json(new JSONObject().put("problem_id", String.valueOf(problem.id)).put("is_exceed_limit", 0)
					.put("accelerated_status", problem.docType.equals("n") ? "" : "na").put("queued_problem_id", "")
					.put("is_current", 1));
		}
		if (request.is("POST", "/api/problem/creation/")) {
			ProblemArea.Problem problem = mine(request.param("problem_id"), user);
			if (problem == null) {
				return Reply.error(404, "No such problem");
			}
			problem.docType = request.param("doc_type");
			problem.status = "n";
			return Reply.json(new JSONObject().put("id", String.valueOf(problem.id)).put("text", "Your problem is sent to a doctor")
					.put("info_channel", CallsArea.heartChannel()));
		}
		if (request.path.endsWith("/content/patient_create/")) {
			ProblemArea.Problem problem = mine(request.path.split("/")[4], user);
			if (problem == null) {
				return Reply.error(404, "No such problem");
			}
			if (problem.status.equals("c")) {
				return Reply.error(400, "This problem is closed");
			}
			addPosts(problem, request.param("content"));
			return Reply.json(new JSONObject().put("content_id", ++mContentCount).put("user_balance", user.coin));
		}
		if (request.path.endsWith("/follow")) {
			String doctor = request.path.split("/")[4];
			Set<String> followed = follows.get(user.username);
			if (followed == null) {
				follows.put(user.username, followed = new HashSet<String>());
			}
			if ("1".equals(request.param("follow"))) {
				followed.add(doctor);
			} else {
				followed.remove(doctor);
			}
			return Reply.json(new JSONObject().put("success", true));
		}
		List<JSONObject> own = profiles.get(user.username);
		if (own == null) {
			profiles.put(user.username, own = new ArrayList<JSONObject>());
		}
		if (request.method.equals("GET")) {
			JSONArray list = new JSONArray();
			for (JSONObject profile : own) {
				if (request.param("id") == null || request.param("id").equals(profile.optString("id"))) {
					list.put(profile);
				}
			}
			return Reply.json(list);
		}
		JSONObject profile = null;
		for (JSONObject p : own) {
			if (p.optString("id").equals(request.param("id"))) {
				profile = p;
			}
		}
		if (profile == null) {
			own.add(profile = new JSONObject().put("id", ++mProfileCount).put("selected", own.isEmpty()));
		}
		String birthday = request.param("birthday");
		profile.put("name", request.param("name")).put("sex", request.param("sex")).put("birthday", birthday)
				.put("type", "yuer_child".equals(request.param("tag")) ? 3 : 2).put("age", age(birthday));
		return Reply.json(profile);
	}

	private ProblemArea.Problem mine(String id, AccountArea.Account user) {
		ProblemArea.Problem problem = id == null || !id.matches("\\d+") ? null : problems().problems.get(Integer.parseInt(id));
		return problem != null && problem.owner.equals(user.username) ? problem : null;
	}

	/** The age in years of a "yyyy-mm-dd" birthday, or "" for another text. */
	static String age(String birthday) {
		if (birthday == null || !birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
			return "";
		}
		Calendar now = Calendar.getInstance();
		int years = now.get(Calendar.YEAR) - Integer.parseInt(birthday.substring(0, 4));
		if (now.get(Calendar.MONTH) + 1 < Integer.parseInt(birthday.substring(5, 7))) {
			years--;
		}
		return String.valueOf(years);
	}
}
