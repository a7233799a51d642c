/*
 * Reports a hand-entered measured value and base value for one user. All three constructor
 * arguments travel only in the URL query built by buildUrlQuery, and the reply is parsed into an
 * AddFixHandResult tied to this request.
 */
package comm.cchong.Measure;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.FormRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class AddFixHandRequest extends FormRequest {
	private String mUserID;
	private String mBP;
	private String mBase;
	/**
	 * @param userId user name
	 * @param bp measured value
	 * @param base base value
	 * @param callback
	 */
	public AddFixHandRequest(String userId,String bp, String base,final OperationCallback callback) {
		super(callback);
		mUserID = userId;
		mBP = bp;
		mBase = base;
	}

	@Override
	public String buildUrlQuery() {
		String url = "http://www.bp-helper.example/api/do_fix.php?Action=addFix_hand&value=" + mBP;
		url += "&base=" + mBase;
		url += "&username=" + mUserID; 
		return url;
	}

	@Override
	protected String[] getPostData() {
		// Returns an empty array, so no form fields are posted; every value is already carried in
		// the query string.
		return new String[0];
	}

	@Override
	protected JSONableObject prepareResultObject() {
		return new AddFixHandResult(this);
	}
}
