package comm.cchong.BloodAssistant.Network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import comm.cchong.BloodAssistant.Modules.CoinModule.CoinTaskResponse;
import comm.cchong.BloodAssistant.config.ServerConfig;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.G7Annotation.Network.Http.G7HttpMethod;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7HttpRequestCallback;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7HttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * One request to the server. OperationSender gives it its context, then runs execute() in the
 * background (the URL from buildUrlQuery, the form from getPostData) and hands the body to
 * parseResponseString.
 */
public abstract class Operation {
	protected Context context;
	private final OperationCallback mCallback;
	private G7HttpRequestCallback mRequestCallback;

	public Operation(OperationCallback callback) {
		mCallback = callback;
	}

	/** The query: an absolute URL, or a path with its "?k=v" that goes after getServerAddress(). */
	public abstract String buildUrlQuery();

	protected abstract OperationResult parseResponseString(Context context, String response);

	public G7HttpMethod getMethod() {
		return G7HttpMethod.GET;
	}

	/** Key, value pairs of the form body; a null key drops its pair. */
	protected String[] getPostData() {
		return null;
	}

	protected int cacheDuration() {
		return 0;
	}

	protected boolean forceLoad() {
		return true;
	}

	protected String getServerAddress() {
		return ServerConfig.getInstance(context).onlineHost();
	}

	public String getUrl() {
		String query = buildUrlQuery();
		return query.startsWith("http") ? query : getServerAddress() + query;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public FragmentActivity getFragmentActivity() {
		return context instanceof FragmentActivity ? (FragmentActivity) context : null;
	}

	public OperationCallback getCallback() {
		return mCallback;
	}

	public void setRequestCallback(G7HttpRequestCallback requestCallback) {
		mRequestCallback = requestCallback;
	}

	/** Runs on the sending thread just before the request goes out. */
	public void onRequestStart() {
	}

	/** The Set-Cookie values of the reply. */
	protected void updateCookie(List<String> cookies) {
	}

	protected int getConnectionTimeout() {
		return 10000;
	}

	/** Parses a reply body (OperationSender's entry to parseResponseString). */
	public OperationResult parseResponse(String response) {
		OperationResult result = parseResponseString(context, response);
		if (result != null) {
			CoinTaskResponse coin = new CoinTaskResponse();
			coin.handleResponseString(response);
			result.setCoinTask(coin.coinTask);
		}
		return result;
	}

	public G7HttpResponse execute() {
		G7HttpResponse response = new G7HttpResponse();
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(getUrl()).openConnection();
			connection.setConnectTimeout(getConnectionTimeout());
			connection.setReadTimeout(30000);
			if (getMethod() == G7HttpMethod.POST) {
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = connection.getOutputStream();
				out.write(formBody(getPostData()).getBytes("UTF-8"));
				out.close();
			}
			int code = connection.getResponseCode();
			List<String> cookies = connection.getHeaderFields().get("Set-Cookie");
			if (cookies != null) {
				updateCookie(cookies);
			}
			InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
			response.setHttpCode(code);
			response.setContent(in == null ? "" : readInputStream(code, null, in));
			response.setIsSuccess(code >= 200 && code < 300);
		} catch (IOException e) {
			response.setIsSuccess(false);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
		return response;
	}

	private static String formBody(String[] postData) throws IOException {
		StringBuilder body = new StringBuilder();
		for (int i = 0; postData != null && i + 1 < postData.length; i += 2) {
			if (postData[i] == null) {
				continue;
			}
			if (body.length() > 0) {
				body.append('&');
			}
			body.append(URLEncoder.encode(postData[i], "UTF-8")).append('=');
			if (postData[i + 1] != null) {
				body.append(URLEncoder.encode(postData[i + 1], "UTF-8"));
			}
		}
		return body.toString();
	}

	/** Reads the reply body as UTF-8 text, reporting the bytes read (and the total when known). */
	protected String readInputStream(int responseCode, String expectedCRC32, InputStream inputStream) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = inputStream.read(buffer)) > 0) {
			bytes.write(buffer, 0, n);
			publishProgress(bytes.size());
		}
		inputStream.close();
		return bytes.toString("UTF-8");
	}

	/** Hands progress to the request callback on the main thread. */
	protected void publishProgress(final Integer... values) {
		final G7HttpRequestCallback callback = mRequestCallback;
		if (callback != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					callback.onRequestProgress(values);
				}
			});
		}
	}
}
