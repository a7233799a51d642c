/*
 * Part of the server stand-in (stubs/server): the app's version service. It keeps the latest and
 * the forced version of the app and compares them with the version the app sends.
 */
package server;

import org.json.JSONObject;

public class VersionArea extends Area {
	public String latestVersion = "1.0";
	public String forceVersion = "1.0";
	public String note = "";

	@Override
	protected Reply answer(Request request) throws Exception {
		boolean check = request.path.equals("/api/do_version.php") || request.path.equals("/api/do_default_en.php");
		String action = request.param("Action");
		if (!check || !("CheckVersion".equals(action) || "CheckVersionHand".equals(action))) {
			return null;
		}
		String version = request.param("version");
		return Reply.json(new JSONObject()
				.put("status", "success")
				.put("latest_version", latestVersion)
				.put("force_version", forceVersion)
				.put("msg", note)
				.put("fuck_version", version != null && number(version) < number(forceVersion)));
	}

	private static int number(String version) {
		return Integer.parseInt(version.trim().replace(".", ""));
	}
}
