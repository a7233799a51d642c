/*
 * Polls the push server for one user on a background thread. start stores a delay and launches a
 * thread that runs this object. It sleeps, sends a GET and posts a result code plus the body to a
 * PushFetchHandler. That handler returns the result to the listener on the thread that built the
 * fetcher. The static Last-Modified value is shared by every fetcher, so each request asks only
 * for news newer than the last reply.
 */
package comm.cchong.BloodAssistant.PushNotification;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

@SuppressLint("HandlerLeak")
public class PushFetcher implements Runnable {
	//返回码
	public static final int PUSH_OK = 0;
	/**
	 * These are the Message.what codes. PUSH_OK carries the body, PUSH_TIMEOUT means only a socket
	 * read timeout, and PUSH_NETFAIL covers non-2xx replies and every other failure.
	 */
	public static final int PUSH_NETFAIL = 1;
	public static final int PUSH_TIMEOUT = 2;

	HttpUriRequest get;
	PushReturnListener callback;

	private String username;
	/**
	 * Delay before the request, in ms; start overwrites it.
	 */
	private int sleepTime = 5 * 1000;
	/**
	 * Read timeout for the long poll, used by run unless setTimeout changes it.
	 */
	private int timeout = 600000; // 10分钟超时
	
	/**
	 * Static, so it lasts across fetcher instances. While it is empty, no If-Modified-Since header
	 * is sent.
	 */
	private static String lastModifiedTime = "";

	/**
	 * Built in a field initializer, so the Handler binds to the Looper of the thread constructing
	 * the fetcher. That thread must have a Looper, or construction throws.
	 */
	private Handler handler = new PushFetchHandler(this);

	public PushFetcher(String username, PushReturnListener callback) {
		this.username = username;
		this.callback = callback;
	}

	/**
	 * The connect timeout is fixed at 15 seconds, while the read timeout is the argument. run
	 * passes isSocket false, so it takes the plain DefaultHttpClient branch.
	 */
	public static HttpClient createHttpClient(int timeout, boolean isSocket, boolean followRedirects) {
		HttpParams httpparams = new BasicHttpParams();

		// 设置重定向
		HttpClientParams.setRedirecting(httpparams, followRedirects);

		// 设置超时时间
		final int CONNECTION_TIMEOUT = (int) (15 * DateUtils.SECOND_IN_MILLIS);
		HttpConnectionParams.setConnectionTimeout(httpparams, CONNECTION_TIMEOUT);
		HttpConnectionParams.setSoTimeout(httpparams, timeout);

		if (isSocket) {
			SchemeRegistry schemeregistry = new SchemeRegistry();
			PlainSocketFactory plainsocketfactory = PlainSocketFactory.getSocketFactory();
			schemeregistry.register(new Scheme("http", plainsocketfactory, 80));
			schemeregistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

			ThreadSafeClientConnManager threadsafeclientconnmanager = new ThreadSafeClientConnManager(httpparams,
					schemeregistry);
			return new DefaultHttpClient(threadsafeclientconnmanager, httpparams);
		} else {
			return new DefaultHttpClient(httpparams);
		}
	}

	public static HttpUriRequest createHttpRequest(String username) {
		String url = String.format("%s%s?userId=%s", PushConfig.SERVER_ADDR, PushConfig.SERVER_PATH, username);
		HttpGet get = new HttpGet(url);
		get.addHeader("Cache-Control", "max-age=0");
		get.addHeader("If-None-Match", "0");
		get.addHeader("Connection", "keep-alive");
		if (!TextUtils.isEmpty(lastModifiedTime)) {
			get.addHeader("If-Modified-Since", lastModifiedTime);
		}
		// 根据上一次通信修改时间检测是否有新的通知消息
		Logger.getInstance().log("url: " + url);
		return get;
	}

	@Override
	public void run() {

		Logger.getInstance().log("start waiting for " + this.sleepTime + " ms");

		try {
			// An interrupt only cuts the sleep short; the request still goes out.
			Thread.sleep(this.sleepTime);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		Logger.getInstance().log("waiting ends");

		InputStream is = null;
		HttpClient httpclient = null;

		try {
			// A new client is made for each run and shut down in finally, so no connection carries
			// over between polls.
			httpclient = createHttpClient(timeout, false, false);
			get = createHttpRequest(username);

			HttpResponse httpresponse = httpclient.execute(get);

			StatusLine statusline = httpresponse.getStatusLine();

			// Any status outside 2xx, including a 304 answer to If-Modified-Since, is reported as
			// PUSH_NETFAIL.
			if (statusline.getStatusCode() < 200 || statusline.getStatusCode() >= 300) {
				handler.sendEmptyMessage(PUSH_NETFAIL);
				return;
			}

			is = httpresponse.getEntity().getContent();

			Header contentEncoding = httpresponse.getFirstHeader("Content-Encoding");

			if (contentEncoding != null && contentEncoding.getValue().equalsIgnoreCase("gzip")) {
				is = new GZIPInputStream(is);
			}

			// getFirstHeader returns null when the header is absent; the last value is then kept.
			Header lastModified = httpresponse.getFirstHeader("Last-Modified");
			if (lastModified != null) lastModifiedTime = lastModified.getValue();
			Logger.getInstance().log("Last-Modified: " + lastModifiedTime);

			StringBuilder sb = new StringBuilder();
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			// readLine drops line breaks, so a multi-line body is delivered as one joined string.
			for (String line; (line = reader.readLine()) != null;) {
				sb.append(line);
				Logger.getInstance().log("received: " + line);
			}

			handler.sendMessage(handler.obtainMessage(PUSH_OK, sb.toString()));
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			handler.sendEmptyMessage(PUSH_NETFAIL);

		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			handler.sendEmptyMessage(PUSH_NETFAIL);
		} catch (SocketTimeoutException  e) {
			// Reached only when a read outlasts the socket timeout. This catch must stay ahead of
			// IOException, its supertype.
			e.printStackTrace();
			handler.sendEmptyMessage(PUSH_TIMEOUT);
		} catch (IOException e) {
			e.printStackTrace();
			handler.sendEmptyMessage(PUSH_NETFAIL);

		} catch (Exception e) {
			e.printStackTrace();
			handler.sendEmptyMessage(PUSH_NETFAIL);

		} catch (Throwable t) {
			// Even an Error thrown inside the try still produces a PUSH_NETFAIL message for the
			// listener.
			Logger.getInstance().log("catched throwable: " + t.toString());
			t.printStackTrace();
			handler.sendEmptyMessage(PUSH_NETFAIL);

		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (httpclient != null) httpclient.getConnectionManager().shutdown();
		}
	}
	
	public void setTimeout(int ms) {
		this.timeout = ms;
	}

	/**
	 * Returns the started thread so the caller can keep it and check isAlive later.
	 */
	public Thread start(int sleepTime) {
		this.sleepTime = sleepTime;

		Thread thread = new Thread(this);

		thread.setPriority(Thread.MAX_PRIORITY);

		thread.start();

		return thread;
	}
}
