/*
 * Requests launch configuration from /api/launch_request/ and, instead of overriding
 * parseResponseString, hands ApiRequest an empty LaunchConfig as the result object.
 */
package comm.cchong.BloodAssistant.net;

import comm.cchong.BloodAssistant.consult.LaunchConfig;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class LaunchRequestOperation extends ApiRequest {
	public LaunchRequestOperation(OperationCallback callback) {
		super(callback);
	}

	@Override
	public String buildUrlQuery() {
		return "/api/launch_request/";
	}
	@Override
	protected JSONableObject prepareResultObject() {
		return new LaunchConfig();
	}
}
