package comm.cchong.BloodAssistant.net.api;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.G7Annotation.Json.JSONableObject;

/**
 * A GET of the given query whose JSON object reply is read into a new instance of the result class.
 */
public class JsonObjectRequest extends ApiRequest {
	private final String mQuery;
	private final Class<?> mResultClass;

	public JsonObjectRequest(String query, Class<?> resultClass, OperationCallback callback) {
		super(callback);
		mQuery = query;
		mResultClass = resultClass;
	}

	@Override
	public String buildUrlQuery() {
		return mQuery;
	}

	@Override
	protected JSONableObject prepareResultObject() {
		try {
			return (JSONableObject) mResultClass.newInstance();
		} catch (Exception e) {
			return null;
		}
	}
}
