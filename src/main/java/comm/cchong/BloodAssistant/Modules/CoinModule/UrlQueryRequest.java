/*
 * API request that sends a caller-supplied URL string unchanged and parses the reply into a
 * BBSCoinStatusResult that links back to this request.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class UrlQueryRequest extends ApiRequest {

	public static final int DEFAULT_BOARD_ID = 1;

	private String mURL;

	public UrlQueryRequest(String url, OperationCallback callback) {
		super(callback);
		mURL = url;
	}
	
	@Override
	public String buildUrlQuery() {
		// Nothing is built or escaped: the query is exactly the string given to the constructor.
		return mURL;
	}

	@Override
	protected JSONableObject prepareResultObject() {
		return new BBSCoinStatusResult(this);
	}
}
