/*
 * Part of the server stand-in (stubs/server): the measure records users upload (with their
 * username and password), kept per user, and the list of one user's records that a logged-in
 * family member reads.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordArea extends Area {
	public final Map<String, List<JSONObject>> records = new HashMap<String, List<JSONObject>>();

	public void add(String username, String type, String day, String time, String value, String extra) throws Exception {
		List<JSONObject> own = records.get(username);
		if (own == null) {
			records.put(username, own = new ArrayList<JSONObject>());
		}
		own.add(new JSONObject().put("type", type).put("day", day).put("time", time).put("value", value).put("extra", extra));
	}

	@Override
	protected Reply answer(Request request) throws Exception {
		AccountArea accounts = StubServer.area(AccountArea.class);
		if (request.is("POST", "/api/record/upload/")) {
			AccountArea.Account account = accounts.account(request.param("username"));
			if (account == null || !account.password.equals(request.param("password"))) {
				return Reply.error(403, "Wrong username or password");
			}
			add(account.username, request.param("type"), request.param("day"), request.param("time"),
					request.param("value"), request.param("extra"));
			return Reply.json(new JSONObject().put("success", true));
		}
		if (request.is("GET", "/api/record/list/")) {
			if (accounts.user(request) == null) {
				return Reply.error(403, "Please log in");
			}
			List<JSONObject> own = records.get(request.param("username"));
			return Reply.json(new JSONArray(own == null ? new ArrayList<JSONObject>() : own));
		}
		return null;
	}
}
