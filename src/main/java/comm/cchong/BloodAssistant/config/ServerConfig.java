package comm.cchong.BloodAssistant.config;

import android.content.Context;

/**
 * The app's server hosts: the API host that relative queries go after, and the SSL host of login.
 */
public class ServerConfig {
	private static final String MEDIA_HOST = "http://media.health-app.example";
	private static ServerConfig sInstance;

	public static ServerConfig getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new ServerConfig();
		}
		return sInstance;
	}

	public String onlineHost() {
		return "http://api.health-app.example";
	}

	public String sslHost() {
		return "http://ssl.health-app.example";
	}

	/** The local file name of a media URL: its characters other than letters, digits and dots become '_'. */
	public static String getLocalMediaFileName(String url) {
		return url.replaceAll("[^A-Za-z0-9.]", "_");
	}

	/** A media URI as the server names it, made absolute on the media host. */
	public static String getMediaImageThumbUrl(String uri) {
		return uri.startsWith("http") ? uri : MEDIA_HOST + uri;
	}
}
