/*
 * Describes the request to the coin info endpoint. Its reply goes into a new CoinTaskList, which
 * holds the gold total under gold_num and the task list under tasks.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class CoinInfoRequest extends ApiRequest {

	public CoinInfoRequest(OperationCallback call) {
		super(call);
	}

	@Override
	public String buildUrlQuery() {
		return "/api/gold/info";
	}

	@Override
	protected JSONableObject prepareResultObject() {
		return new CoinTaskList();
	}

}
