/*
 * Streams the response body into a file instead of reading it into a string, and reports the bytes
 * written so far through publishProgress after each chunk. parseResponseString then ignores the
 * text and hands back the path.
 */
package comm.cchong.BloodAssistant.net.request;

import android.content.Context;

import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7HttpResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Downloads the URL into the file at mPath, trying again up to retry times; the result holds the path.
 */
public class DownloadRequestBase extends Operation {
	protected String mUrl;
	protected String mPath;
	protected int mRetry;

	public DownloadRequestBase(String url, String path, int retry, OperationCallback callback) {
		super(callback);
		mUrl = url;
		mPath = path;
		mRetry = retry;
	}

	@Override
	public String buildUrlQuery() {
		return mUrl;
	}

	@Override
	public G7HttpResponse execute() {
		G7HttpResponse response = super.execute();
		// With mRetry at 2, the request runs at most three times and stops at the first success.
		for (int i = 0; i < mRetry && !response.isSuccess(); i++) {
			response = super.execute();
		}
		return response;
	}

	@Override
	protected String readInputStream(int responseCode, String expectedCRC32, InputStream inputStream) throws IOException {
		File file = new File(mPath);
		// Creates any missing parent folders; an existing file at mPath is overwritten.
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		byte[] buffer = new byte[8192];
		int total = 0;
		int n;
		try {
			// read returns -1 at the end of the stream, which ends the loop.
			while ((n = inputStream.read(buffer)) > 0) {
				out.write(buffer, 0, n);
				total += n;
				// total is the running byte count, for example 8192 and then 16384 after two full
				// chunks.
				publishProgress(total);
			}
		} finally {
			out.close();
			inputStream.close();
		}
		return mPath;
	}

	@Override
	protected OperationResult parseResponseString(Context context, String response) {
		return new OperationResult(mPath);
	}
}
