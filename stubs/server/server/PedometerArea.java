/*
 * Part of the server stand-in (stubs/server): the record service that keeps the records the app
 * uploads (the pedometer's day of steps among them), and the download site of the separate
 * pedometer app, whose package files it keeps by app id.
 */
package server;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PedometerArea extends Area {
	/** Each uploaded record (username, type, day, time, value, extra), oldest first. */
	public final List<Map<String, String>> records = new ArrayList<Map<String, String>>();
	/** The package files offered for download, by app id. */
	public final Map<String, String> packages = new HashMap<String, String>();

	public PedometerArea() {
		packages.put("7", "comm.cchong.Pedometer package, version 1");
	}

	@Override
	protected Reply answer(Request request) throws Exception {
		if (request.is("POST", "/api/record/upload/")) {
			if (request.param("type") == null || request.param("day") == null) {
				return Reply.error(400, "A record needs its type and day");
			}
			records.add(new HashMap<String, String>(request.params));
			return Reply.json(new JSONObject().put("status", "success").put("count", records.size()));
		}
		if (request.is("GET", "/download/latest/")) {
			String file = packages.get(request.param("app"));
			return file == null ? Reply.error(404, "No such app") : new Reply(200, file, "application/vnd.android.package-archive");
		}
		return null;
	}
}
