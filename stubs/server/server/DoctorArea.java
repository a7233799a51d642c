/*
 * Part of the server stand-in (stubs/server): a doctor's page, listing the problems the doctor
 * answered with the rating each patient gave (a rating is set through rate, as by the patient).
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class DoctorArea extends Area {
	/** Each rated problem's rating: star and assess_remark. */
	public final Map<Integer, JSONObject> ratings = new HashMap<Integer, JSONObject>();

	public void rate(int problemId, double star, String remark) throws Exception {
		ratings.put(problemId, new JSONObject().put("star", star).put("assess_remark", remark));
	}

	@Override
	protected Reply answer(Request request) throws Exception {
		if (!request.method.equals("GET") || !request.path.matches("/api/v5/doctor/[^/]+/problems/")) {
			return null;
		}
		String doctor = request.path.split("/")[4];
		JSONArray list = new JSONArray();
		for (ProblemArea.Problem problem : StubServer.area(ProblemArea.class).problems.values()) {
			if (problem.doctor.equals(doctor)) {
				JSONObject item = ratings.containsKey(problem.id) ? ratings.get(problem.id) : new JSONObject();
				list.put(item.put("id", String.valueOf(problem.id)).put("ask", problem.title).put("username", problem.owner));
			}
		}
		return Reply.json(list);
	}
}
