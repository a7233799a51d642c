/*
 * Builds Apache HttpClient instances and runs requests on them. createHttpClient sets redirect
 * handling and a 15-second connect timeout, then picks a thread-safe pooled client or a default
 * one. executeRequest runs a single request. The setTimeout pair resets the connect timeout on an
 * existing client or parameter set.
 */
package comm.cchong.BloodAssistant.PushNotification;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpHelper {
	public static final HttpClient createHttpClient(boolean isSocket, boolean followRedirects) {
		HttpParams httpparams = new BasicHttpParams();
	    HttpClientParams.setRedirecting(httpparams, followRedirects);

	    setTimeout(httpparams, 15000);

	    // With isSocket, a ThreadSafeClientConnManager over http port 80 and https port 443 lets
	    // one client serve several threads. Otherwise DefaultHttpClient makes its own default
	    // manager.
	    if(isSocket) {
	    	SchemeRegistry schemeregistry = new SchemeRegistry();
	    	PlainSocketFactory plainsocketfactory = PlainSocketFactory.getSocketFactory();
	        schemeregistry.register(new Scheme("http", plainsocketfactory, 80));
	        schemeregistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

	        ThreadSafeClientConnManager threadsafeclientconnmanager = new ThreadSafeClientConnManager(httpparams, schemeregistry);
	        return new DefaultHttpClient(threadsafeclientconnmanager, httpparams);
		} else {
			return new DefaultHttpClient(httpparams);
		}
	}

	public static final HttpResponse executeRequest(HttpClient httpclient, HttpUriRequest httpurirequest) throws IOException {
		try {
	        httpclient.getConnectionManager().closeExpiredConnections();
	        return httpclient.execute(httpurirequest);
		} catch(IOException ioexception) {
			// On an I/O failure the request is aborted to free its connection, and the same
			// exception is rethrown to the caller.
			httpurirequest.abort();
			throw ioexception;
		}
	}

	public static void setTimeout(HttpClient httpclient, int timeout) {
		HttpParams httpparams = httpclient.getParams();
	    setTimeout(httpparams, timeout);
	}

	public static void setTimeout(HttpParams httpparams, int timeout) {
	    HttpConnectionParams.setConnectionTimeout(httpparams, timeout);
	    // Only the connect timeout takes the argument. The read timeout is set to 0, which
	    // HttpClient treats as waiting with no limit.
	    HttpConnectionParams.setSoTimeout(httpparams, 0);
	}
}
