/*
 * Part of the server stand-in (stubs/server): the app's start-up and forum services. It keeps the
 * title ads and the splash ad, the current event, each user's waiting messages, the forums with
 * their topics, and the news articles with their pages. The service side sets the event and adds a
 * waiting message over HTTP; each ad image it names is a placeholder made on the fly.
 */
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class StartArea extends Area {
	/** A forum row: a forum, a topic or a news article. */
	public static class Item {
		final int id;
		final String title;
		final String author;
		final String url;
		final int category;

		Item(int id, String title, String author, String url, int category) {
			this.id = id;
			this.title = title;
			this.author = author;
			this.url = url;
			this.category = category;
		}

		JSONObject json() throws JSONException {
			return new JSONObject().put("id", id).put("title", title).put("author", author).put("url", url);
		}
	}

	/** The title ads: each {Icon, URL, Type, Content}. */
	public final JSONArray titleAds = new JSONArray().put(json("{Icon: 'http://www.app-server.example/ads/title.png',"
			+ " URL: 'http://www.app-server.example/news/1.html', Type: 'web', Content: 'Health tips of the week'}"));
	/** The splash ad {image, action, url}, or null for none. */
	public JSONObject splashAd = json("{image: 'http://www.app-server.example/ads/welcome.png', action: 'huodong',"
			+ " url: 'http://www.app-server.example/news/2.html'}");
	/** The current event {image, image_target, url, title}, or null for none. */
	public JSONObject event = null;
	/** The messages waiting for each user, by username. */
	public final Map<String, Integer> waitingMessages = new HashMap<String, Integer>();
	public final List<Item> forums = new ArrayList<Item>();
	public final Map<Integer, List<Item>> topics = new HashMap<Integer, List<Item>>();
	public final List<Item> news = new ArrayList<Item>();
	/** The colour of each ad image the stand-in names, by its file. */
	static final Map<String, Color> AD_IMAGES = new HashMap<String, Color>();

	static {
		AD_IMAGES.put("/ads/title.png", new Color(0x1E88E5));
		AD_IMAGES.put("/ads/welcome.png", new Color(0x43A047));
		AD_IMAGES.put("/ads/start.png", new Color(0xFB8C00));
		AD_IMAGES.put("/ads/event.png", new Color(0xE53935));
	}

	public StartArea() {
		forums.add(new Item(1, "Blood pressure", "", "", 0));
		forums.add(new Item(2, "Heart rate", "", "", 0));
		forums.add(new Item(3, "Eyes and vision", "", "", 0));
		news.add(new Item(1, "Five habits for a calm heart", "", "http://www.app-server.example/news/1.html", 1));
		news.add(new Item(2, "Food that is good for the eyes", "", "http://www.app-server.example/news/2.html", 2));
	}

	@Override
	protected Reply answer(Request request) throws Exception {
		String action = request.param("Action");
		if (request.path.equals("/api/do.php") && "MsgStatus".equals(action)) {
			Integer waiting = waitingMessages.get(request.param("username"));
			return Reply.json(new JSONObject().put("status", waiting != null && waiting > 0 ? "success" : "none"));
		}
		if (request.is("POST", "/api/service/message/")) {
			waitingMessages.merge(request.param("username"), 1, Integer::sum);
			return Reply.json(new JSONObject().put("success", true));
		}
		if (request.is("POST", "/api/service/event/")) {
			String image = request.param("image");
			event = new JSONObject().put("title", request.param("title")).put("url", request.param("url"))
					.put("image", image != null ? image : "http://www.app-server.example/ads/event.png")
					.put("image_target", request.param("image_target") != null ? request.param("image_target") : "");
			return Reply.json(new JSONObject().put("success", true));
		}
		if (request.method.equals("GET") && AD_IMAGES.containsKey(request.path)) {
			return Reply.bytes(placeholder(AD_IMAGES.get(request.path)), "image/png");
		}
		if (request.path.equals("/api/do_banner.php") && "title".equals(request.param("type"))) {
			return Reply.json(new JSONObject().put("status", "success").put("res", titleAds));
		}
		if (request.path.equals("/api/do_banner.php") && "welcome".equals(request.param("type"))) {
			return Reply.json(splashAd == null ? new JSONObject().put("status", "none") : new JSONObject(splashAd.toString()).put("status", "success"));
		}
		if (request.path.equals("/api/do_huodong.php")) {
			return Reply.json(event == null ? new JSONObject().put("status", "none") : new JSONObject(event.toString()).put("status", "success"));
		}
		if (request.is("GET", "/api/bbs/forums/")) {
			return list(forums);
		}
		if (request.path.equals("/api/bbs/topics/")) {
			int forum = Integer.parseInt(request.param("forum_id"));
			List<Item> forumTopics = topics.computeIfAbsent(forum, id -> new ArrayList<Item>());
			if (request.method.equals("POST")) {
				String username = request.param("username");
				if (StubServer.area(AccountArea.class).account(username) == null) {
					return Reply.error(403, "Please log in first");
				}
				forumTopics.add(0, new Item(forumTopics.size() + 1, request.param("title"), username, "", forum));
			}
			return list(forumTopics);
		}
		if (request.is("GET", "/api/news/")) {
			int category = Integer.parseInt(request.param("category"));
			List<Item> shown = new ArrayList<Item>();
			for (Item article : news) {
				if (category == 0 || article.category == category) shown.add(article);
			}
			return list(shown);
		}
		if (request.path.matches("/news/\\d+\\.html")) {
			for (Item article : news) {
				if (article.url.endsWith(request.path)) {
					return new Reply(200, "<html><body><h1>" + article.title + "</h1></body></html>", "text/html; charset=utf-8");
				}
			}
		}
		return null;
	}

	/** A small PNG: one rectangle of the colour. */
	static byte[] placeholder(Color color) throws Exception {
		BufferedImage image = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(color);
		g.fillRect(0, 0, 64, 32);
		g.dispose();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		return png.toByteArray();
	}

	static JSONObject json(String text) {
		try {
			return new JSONObject(text);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	private static Reply list(List<Item> items) throws JSONException {
		JSONArray res = new JSONArray();
		for (Item item : items) res.put(item.json());
		return Reply.json(new JSONObject().put("status", "success").put("res", res));
	}
}
