/*
 * Quick-registers a number under a brand id. Both values go into the query path as given, and
 * JsonObjectRequest parses the reply as a QuickRegisterResult.
 */
package comm.cchong.BloodAssistant.net.request;

import comm.cchong.BloodAssistant.data.QuickRegisterResult;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.api.JsonObjectRequest;

public class QuickRegisterRequest extends JsonObjectRequest {

	public QuickRegisterRequest(String brandID, String number, OperationCallback callback) {
		super(String.format("/api/v4/register/quick/%s/?number=%s", brandID, number), QuickRegisterResult.class, callback);
	}

}
