/*
 * Part of the server stand-in (stubs/server): the blood-pressure helper's calibration service. It keeps
 * each user's hand calibrations: the cuff reading typed in and the measure's base value it goes with.
 */
package server;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeasureArea extends Area {
	/** Each user's calibrations, oldest first, as "value,base". */
	public final Map<String, List<String>> calibrations = new HashMap<String, List<String>>();

	@Override
	protected Reply answer(Request request) throws Exception {
		if (!request.path.equals("/api/do_fix.php") || !"addFix_hand".equals(request.param("Action"))) {
			return null;
		}
		String user = request.param("username");
		if (!calibrations.containsKey(user)) {
			calibrations.put(user, new ArrayList<String>());
		}
		calibrations.get(user).add(request.param("value") + "," + request.param("base"));
		return Reply.json(new JSONObject().put("status", "success"));
	}
}
