/*
 * Part of the server stand-in (stubs/server): the problems users ask doctors, each with its posts,
 * and the detail of one problem as the app reads it (the body URL-encoded twice).
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProblemArea extends Area {

	public static class Problem {
		public final int id;
		public final String owner;
		public String title;
		/** The status letter: n new, a answered, c closed... */
		public String status = "n";
		/** The id and name of the doctor who answers, once one did; the doctor type asked for ("n", "g", "q"). */
		public String doctor = "";
		public String doctorName = "";
		public String docType = "n";
		public final List<JSONObject> posts = new ArrayList<JSONObject>();

		Problem(int id, String owner, String title) {
			this.id = id;
			this.owner = owner;
			this.title = title;
		}
	}

	public final Map<Integer, Problem> problems = new LinkedHashMap<Integer, Problem>();

	public Problem create(String owner, String title) {
		Problem problem = new Problem(problems.size() + 1, owner, title);
		problems.put(problem.id, problem);
		return problem;
	}

	/** A post of the thread: "text" with its text, or "image"/"audio" with its file; from "patient" or "doctor". */
	public static JSONObject post(String type, String value, String from) throws Exception {
		return new JSONObject().put("type", type).put(type.equals("text") ? "text" : "file", value).put("from", from);
	}

	/** The detail reply of a thread, URL-encoded twice (its title twice more, as the app decodes it). */
	public static Reply detail(Problem problem, boolean mine) throws Exception {
		return detail(problem, mine, null);
	}

	/** The same, with the favor count and whether the user (when given) favored it. */
	public static Reply detail(Problem problem, boolean mine, String user) throws Exception {
		Set<String> favors = StubServer.area(CallsArea.class).favors(problem.id);
		JSONObject info = new JSONObject().put("id", String.valueOf(problem.id)).put("title", encodeTwice(problem.title))
				.put("status", problem.status).put("favor_num", favors.size());
		JSONObject json = new JSONObject().put("problem", info).put("content", new JSONArray(problem.posts))
				.put("is_mine", mine).put("is_favor", favors.contains(user)).put("interactive_count", problem.posts.size())
				.put("doc_name", problem.doctorName).put("doc_id", problem.doctor).put("doc_title", problem.doctor.isEmpty() ? "" : "Doctor");
		return Reply.text(encodeTwice(json.toString()));
	}

	@Override
	protected Reply answer(Request request) throws Exception {
		if (request.method.equals("GET") && request.path.matches("/api/problem/\\d+/detail/")) {
			Problem problem = problems.get(Integer.parseInt(request.path.split("/")[3]));
			if (problem == null) {
				return Reply.error(404, "No such problem");
			}
			AccountArea.Account user = StubServer.area(AccountArea.class).user(request);
			return detail(problem, user != null && user.username.equals(problem.owner), user == null ? null : user.username);
		}
		return null;
	}
}
