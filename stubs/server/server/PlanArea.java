/*
 * Part of the server stand-in (stubs/server): the health videos of each category, listed as the
 * news are, with a page for each.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PlanArea extends Area {
	/** A video: its id, title and category. */
	public static class Video {
		final int id;
		final String title;
		final int category;

		Video(int id, String title, int category) {
			this.id = id;
			this.title = title;
			this.category = category;
		}
	}

	public final List<Video> videos = new ArrayList<Video>();

	public PlanArea() {
		videos.add(new Video(1, "Relax your eyes in five minutes", 8));
		videos.add(new Video(2, "Lower blood pressure with breathing", 3));
	}

	@Override
	protected Reply answer(Request request) throws Exception {
		if (request.is("GET", "/api/video/")) {
			int category = Integer.parseInt(request.param("category"));
			JSONArray res = new JSONArray();
			for (Video video : videos) {
				if (video.category == category) {
					res.put(new JSONObject().put("id", video.id).put("title", video.title).put("author", "")
							.put("url", "http://www.app-server.example/video/" + video.id + ".html"));
				}
			}
			return Reply.json(new JSONObject().put("status", "success").put("res", res));
		}
		if (request.path.matches("/video/\\d+\\.html")) {
			for (Video video : videos) {
				if (request.path.equals("/video/" + video.id + ".html")) {
					return new Reply(200, "<html><body><h1>" + video.title + "</h1></body></html>", "text/html; charset=utf-8");
				}
			}
		}
		return null;
	}
}
