/*
 * Part of the server stand-in (stubs/server): the app's record service. It keeps the records each user
 * uploads (the pedometer's daily steps), by user and type.
 */
package server;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordArea extends Area {
	/** The uploaded records by user name ("" for a device with nobody logged in). */
	public final Map<String, List<JSONObject>> records = new HashMap<String, List<JSONObject>>();

	@Override
	protected Reply answer(Request request) throws Exception {
		if (!request.is("POST", "/api/record/upload/")) {
			return null;
		}
		String username = request.param("username") == null ? "" : request.param("username");
		if (!username.isEmpty()) {
			AccountArea.Account account = StubServer.area(AccountArea.class).account(username);
			if (account == null || !account.password.equals(request.param("password"))) {
				return Reply.error(403, "Wrong username or password");
			}
		}
		JSONObject record = new JSONObject();
		for (String key : new String[]{"type", "day", "time", "value", "extra"}) {
			record.put(key, request.param(key) == null ? "" : request.param(key));
		}
		if (!records.containsKey(username)) {
			records.put(username, new ArrayList<JSONObject>());
		}
		records.get(username).add(record);
		return Reply.json(new JSONObject().put("status", "success"));
	}
}
