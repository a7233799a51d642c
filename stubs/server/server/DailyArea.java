/*
 * Part of the server stand-in (stubs/server): the app's daily home data, its launch config, and the
 * health programs the user subscribed, each with its tips (the day after subscribing that each is due).
 */
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DailyArea extends Area {
	/** The home data (the keys of the app's ClinicHomeData). */
	public final JSONObject home = StartArea.json("{new_version: '1.0', new_updates: '', problem_price: 6,"
			+ " ask_welcome_info: 'Describe your symptoms and a doctor answers.', contact_number: '4000000000',"
			+ " clinic_list: [{clinic_no: 1, clinic_name: 'General practice'}, {clinic_no: 2, clinic_name: 'Cardiology'}],"
			+ " news_tabs: [{type: 'heart', name: 'Heart rate'}, {type: 'eyes', name: 'Vision'}]}");
	/** The launch config (the keys of the app's LaunchConfig). */
	public final JSONObject launch = StartArea.json("{force_daily_request: false, online_vip: false,"
			+ " start_image: 'http://www.app-server.example/ads/start.png', drug_image: ''}");
	/** The subscribed programs: each {type, id, subscribe_date, title, message_list [{id, offset_day, push_message}]}. */
	public final JSONArray programs = new JSONArray();

	public DailyArea() {
		// A program subscribed as the server starts: its first tip is due at once, the others a day apart.
		try {
			subscribe(9, "yuer", "Healthy baby", new Date(), "Day 1: feed your baby every three hours.",
					"Day 2: a short walk outside helps you both sleep.", "Day 3: check the baby's temperature.");
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Subscribes the user to a program from that date, its tips due 0, 1, 2... days later. */
	public void subscribe(int id, String type, String title, Date date, String... tips) throws JSONException {
		JSONArray messages = new JSONArray();
		for (int day = 0; day < tips.length; day++) {
			messages.put(new JSONObject().put("id", id * 100 + day + 1).put("offset_day", day).put("push_message", tips[day]));
		}
		programs.put(new JSONObject().put("type", type).put("id", id).put("title", title)
				.put("subscribe_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)).put("message_list", messages));
	}

	@Override
	protected Reply answer(Request request) throws Exception {
		if (request.is("GET", "/api/daily_request/")) {
			return Reply.json(home);
		}
		if (request.is("GET", "/api/launch_request/")) {
			return Reply.json(launch);
		}
		if (request.is("GET", "/api/v4/health_program/push_messages/")) {
			return Reply.json(programs);
		}
		return null;
	}
}
