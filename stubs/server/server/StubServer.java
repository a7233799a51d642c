/*
 * Stand-in for the app's servers (not part of the app): a small HTTP server on this machine, built
 * on the JDK's com.sun.net.httpserver, that the host names of stubs/hosts lead to. Its data lives in
 * memory; every reply is computed from what was stored or sent. Each area of the app answers its
 * paths in its own Area class, listed in AREAS.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

public final class StubServer {
	/** The ports the app's URLs name: 80, and the push host's 12580. */
	static final int[] PORTS = {80, 12580};

	/** One line an area. */
	static final List<Supplier<Area>> AREAS = Arrays.asList(
			AccountArea::new,
			VersionArea::new,
			ProblemArea::new,
			FeedbackArea::new,
			AskArea::new,
			RecordArea::new,
			CoinArea::new,
			PedometerArea::new,
			PlanArea::new,
			StartArea::new,
			DailyArea::new,
			AlertArea::new,
			CallsArea::new,
			// last: its long-poll holds it while it waits
			PushArea::new);

	private static final List<HttpServer> sServers = new ArrayList<HttpServer>();
	private static volatile List<Area> sAreas;

	private StubServer() {
	}

	/** Starts listening on 127.0.0.1 at each port; a second call in the same JVM does nothing. */
	public static synchronized void start() {
		if (!sServers.isEmpty()) {
			return;
		}
		reset();
		try {
			for (int port : PORTS) {
				HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
				http.createContext("/", StubServer::handle);
				http.setExecutor(Executors.newCachedThreadPool(r -> {
					Thread t = new Thread(r, "stub-server");
					t.setDaemon(true);
					return t;
				}));
				http.start();
				sServers.add(http);
			}
		} catch (IOException e) {
			throw new IllegalStateException("stub server: " + e, e);
		}
	}

	/** Forgets every stored thing: each area starts empty again. */
	public static synchronized void reset() {
		List<Area> areas = new ArrayList<Area>();
		for (Supplier<Area> area : AREAS) {
			areas.add(area.get());
		}
		sAreas = areas;
	}

	/** The running instance of an area, for other areas and for tests. */
	public static <T extends Area> T area(Class<T> type) {
		for (Area area : sAreas) {
			if (type.isInstance(area)) {
				return type.cast(area);
			}
		}
		throw new IllegalArgumentException(type + " is not in AREAS");
	}

	private static void handle(HttpExchange exchange) throws IOException {
		Area.Reply reply = null;
		try {
			Area.Request request = new Area.Request(exchange.getRequestMethod(), exchange.getRequestURI(),
					exchange.getRequestHeaders().getFirst("Host"), exchange.getLocalAddress().getPort(),
					exchange.getRequestHeaders().get("Cookie"), readAll(exchange.getRequestBody()));
			for (Area area : sAreas) {
				synchronized (area) {
					reply = area.answer(request);
				}
				if (reply != null) {
					break;
				}
			}
			if (reply == null) {
				reply = Area.Reply.error(404, "no such path: " + request.path);
			}
		} catch (Exception e) {
			reply = Area.Reply.error(500, String.valueOf(e));
		}
		if (Boolean.getBoolean("server_log")) {
			System.out.println("  server: " + exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + reply.status);
		}
		byte[] body = reply.bytes != null ? reply.bytes : reply.body.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", reply.contentType);
		for (Map.Entry<String, String> header : reply.headers.entrySet()) {
			exchange.getResponseHeaders().add(header.getKey(), header.getValue());
		}
		exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0) {
			bytes.write(buffer, 0, n);
		}
		return bytes.toByteArray();
	}
}
