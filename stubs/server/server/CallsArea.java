/*
 * Part of the server stand-in (stubs/server): the app's small calls. Each user's invitation (a code
 * and the counts of friends invited, consultations and problems), the VIP gift (given to a user
 * once), info-channel subscriptions per device, usage reports per device and module, and favors
 * per user.
 */
package server;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CallsArea extends Area {
	/** The info channel offered with a problem that is sent to a doctor. */
	static JSONObject heartChannel() throws Exception {
		return new JSONObject().put("info_channel_id", 7).put("info_channel_name", "Heart health").put("info_channel_type", "news");
	}

	public static class Invitation {
		public String code;
		public int invited;
		public int inquiries;
		public int problems;
	}

	final Map<String, Invitation> invitations = new HashMap<String, Invitation>();
	final Set<String> vipGiven = new HashSet<String>();
	/** Subscribed channel ids with their course info, by device id. */
	public final Map<String, Map<Integer, String>> subscriptions = new HashMap<String, Map<Integer, String>>();
	/** The users who favored each problem, by problem id. */
	final Map<Integer, Set<String>> favors = new HashMap<Integer, Set<String>>();
	/** How often each module was opened, by device id and module. */
	public final Map<String, Map<String, Integer>> usage = new HashMap<String, Map<String, Integer>>();

	/** The user's invitation; the code is given on first use. */
	public Invitation invitation(String user) {
		Invitation invitation = invitations.get(user);
		if (invitation == null) {
			invitation = new Invitation();
			invitation.code = "CC" + (1000 + invitations.size());
			invitations.put(user, invitation);
		}
		return invitation;
	}

	public Set<String> favors(int problem) {
		return favors.computeIfAbsent(problem, p -> new HashSet<String>());
	}

	@Override
	protected Reply answer(Request request) throws Exception {
		String path = request.path;
		if (request.is("GET", "/pub/usage")) {
			Map<String, Integer> counts = usage.computeIfAbsent(request.param("deviceID"), d -> new HashMap<String, Integer>());
			counts.merge(request.param("entity"), 1, Integer::sum);
			return Reply.text("ok");
		}
		if (request.method.equals("POST") && path.matches("/api/info_channel/\\d+/subscribe/")) {
			int id = Integer.parseInt(path.split("/")[3]);
			Map<Integer, String> channels = subscriptions.computeIfAbsent(request.param("device_id"), d -> new HashMap<Integer, String>());
			if ("1".equals(request.param("subscribe"))) {
				channels.put(id, request.param("course_channel_info"));
			} else {
				channels.remove(id);
			}
			return Reply.json(new JSONObject().put("success", true));
		}
		boolean favor = request.method.equals("GET") && path.matches("/api/problem/\\d+/favor/");
		if (!favor && !path.equals("/api/clinic/invitation/") && !path.equals("/api/temp/handsel_vip_activity")) {
			return null;
		}
		AccountArea.Account account = StubServer.area(AccountArea.class).user(request);
		if (account == null) {
			return Reply.error(403, "Please log in");
		}
		if (favor) {
			int id = Integer.parseInt(path.split("/")[3]);
			if (!StubServer.area(ProblemArea.class).problems.containsKey(id)) {
				return Reply.error(404, "No such problem");
			}
			if ("1".equals(request.param("favor"))) {
				favors(id).add(account.username);
			} else {
				favors(id).remove(account.username);
			}
			return Reply.json(new JSONObject().put("success", true));
		}
		if (path.equals("/api/clinic/invitation/")) {
			Invitation invitation = invitation(account.username);
			return Reply.json(new JSONObject().put("inquiry_num", invitation.inquiries).put("problem_num", invitation.problems)
					.put("invite_num", invitation.invited).put("invite_code", invitation.code));
		}
		if (!vipGiven.add(account.username)) {
			return Reply.json(new JSONObject().put("success", false));
		}
		return Reply.json(new JSONObject().put("success", true).put("title", "A VIP gift")
				.put("content", "You have been given 7 days of VIP membership: ask doctors without waiting."));
	}
}
