/*
 * Defines an API call with a fixed query path. The base ApiRequest parses its JSON reply into a
 * new HandselVipResult and reports through the given callback.
 */
package comm.cchong.BloodAssistant.Modules.vip;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class HandselVipRequest extends ApiRequest {

	public HandselVipRequest(OperationCallback callback) {
		super(callback);
	}

	@Override
	public String buildUrlQuery() {
		return "/api/temp/handsel_vip_activity";
	}

	@Override
	protected JSONableObject prepareResultObject() {
		return new HandselVipResult();
	}
}
