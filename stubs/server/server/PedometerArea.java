/*
 * Part of the server stand-in (stubs/server): the download site of the separate pedometer app,
 * whose package files it keeps by app id.
 */
package server;

import java.util.HashMap;
import java.util.Map;

public class PedometerArea extends Area {
	/** The package files offered for download, by app id. */
	public final Map<String, String> packages = new HashMap<String, String>();

	public PedometerArea() {
		packages.put("7", "comm.cchong.Pedometer package, version 1");
	}

	@Override
	protected Reply answer(Request request) throws Exception {
		if (request.is("GET", "/download/latest/")) {
			String file = packages.get(request.param("app"));
			return file == null ? Reply.error(404, "No such app") : new Reply(200, file, "application/vnd.android.package-archive");
		}
		return null;
	}
}
