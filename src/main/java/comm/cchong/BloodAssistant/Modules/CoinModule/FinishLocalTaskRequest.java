/*
 * API request that reports a task done on the device, named by name and info, and parses the reply
 * into a CoinTask.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class FinishLocalTaskRequest extends ApiRequest {
	
	public static final String DAILY_STEPS_AWARD = "daily_steps_award";
	
	private String name;
	private String info;

	public FinishLocalTaskRequest(String name, String info, OperationCallback callback) {
		super(callback);
		this.name = name;
		this.info = info;
	}
	
	
	@Override
	public String buildUrlQuery() {
		// Values are placed as given by String.format: name "daily_steps_award" with info "8000"
		// gives /api/gold/task/local/finish?name=daily_steps_award&info=8000, and a null value
		// prints "null".
		return String.format("/api/gold/task/local/finish?name=%s&info=%s", name, info);
	}

	@Override
	protected JSONableObject prepareResultObject() {
		return new CoinTask();
	}

}
