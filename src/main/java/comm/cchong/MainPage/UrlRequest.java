/*
 * An API request whose query URL is exactly the string given to the constructor. Its response is
 * parsed into a UrlResult built with this request.
 */
package comm.cchong.MainPage;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class UrlRequest extends ApiRequest {
	public static final int DEFAULT_BOARD_ID = 1;
	private String mURL;

	public UrlRequest(String url, OperationCallback listener) {
		super(listener);
		mURL = url;
	}


	/**
	 * Returns the stored URL unchanged, with no parameters added.
	 */
	public String buildUrlQuery() {
		return mURL;
	}


	protected JSONableObject prepareResultObject() {
		return new UrlResult(this);
	}
}
