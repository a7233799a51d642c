/*
 * Part of the server stand-in (stubs/server): the base of one area's paths, with the request as
 * the area reads it and the reply it gives.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class Area {

	/** Answers the request, or gives null when its path is not this area's. */
	protected abstract Reply answer(Request request) throws Exception;

	public static final class Request {
		public final String method;
		public final String path;
		public final String host;
		public final int port;
		public final String body;
		/** The body's bytes, as sent (an upload's file). */
		public final byte[] raw;
		/** The query's and the form body's parameters, decoded (a multipart upload's are not read). */
		public final Map<String, String> params = new HashMap<String, String>();
		public final Map<String, String> cookies = new HashMap<String, String>();

		Request(String method, URI uri, String host, int port, List<String> cookieHeaders, byte[] raw) throws UnsupportedEncodingException {
			this.method = method;
			this.path = uri.getPath();
			this.host = host;
			this.port = port;
			this.raw = raw;
			this.body = new String(raw, "UTF-8");
			parse(uri.getRawQuery());
			if (body.length() > 0 && !body.startsWith("{") && !body.startsWith("[") && !body.startsWith("--")) {
				parse(body);
			}
			if (cookieHeaders != null) {
				for (String header : cookieHeaders) {
					for (String pair : header.split(";")) {
						int eq = pair.indexOf('=');
						if (eq > 0) {
							cookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
						}
					}
				}
			}
		}

		private void parse(String query) {
			if (query == null) {
				return;
			}
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					params.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
				}
			}
		}

		public String param(String name) {
			return params.get(name);
		}

		public boolean is(String method, String path) {
			return this.method.equals(method) && this.path.equals(path);
		}
	}

	public static final class Reply {
		public final int status;
		public final String body;
		public final String contentType;
		/** A body of bytes (a file), sent in place of the text. */
		public byte[] bytes;
		public final Map<String, String> headers = new LinkedHashMap<String, String>();

		public Reply(int status, String body, String contentType) {
			this.status = status;
			this.body = body;
			this.contentType = contentType;
		}

		public static Reply json(JSONObject json) {
			return new Reply(200, json.toString(), "application/json; charset=utf-8");
		}

		public static Reply json(JSONArray json) {
			return new Reply(200, json.toString(), "application/json; charset=utf-8");
		}

		public static Reply bytes(byte[] data, String contentType) {
			Reply reply = new Reply(200, "", contentType);
			reply.bytes = data;
			return reply;
		}

		public static Reply text(String text) {
			return new Reply(200, text, "text/plain; charset=utf-8");
		}

		/** A refusal whose body is the message the app shows. */
		public static Reply error(int status, String message) {
			return new Reply(status, message, "text/plain; charset=utf-8");
		}

		public Reply header(String name, String value) {
			headers.put(name, value);
			return this;
		}
	}

	public static String decode(String text) {
		try {
			return URLDecoder.decode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/** URL-encodes a reply twice, as the app's detail replies come. */
	public static String encodeTwice(String text) {
		try {
			return java.net.URLEncoder.encode(java.net.URLEncoder.encode(text, "UTF-8"), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
