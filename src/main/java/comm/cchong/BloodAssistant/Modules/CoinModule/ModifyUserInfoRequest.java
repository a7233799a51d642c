package comm.cchong.BloodAssistant.Modules.CoinModule;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.FormRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

/**
 * Changes one field of the logged-in user's account (nickname, photo or phone); the reply may
 * carry the coin task that the change finished.
 */
public class ModifyUserInfoRequest extends FormRequest {
	private String field;
	private String value;

	public ModifyUserInfoRequest(String field, String value, OperationCallback callback) {
		super(callback);
		this.field = field;
		this.value = value;
	}

	@Override
	public String buildUrlQuery() {
		return "/api/user/modify";
	}

	@Override
	protected String[] getPostData() {
		return new String[] { "field", field, "value", value };
	}

	@Override
	protected JSONableObject prepareResultObject() {
		return new CoinTaskResponse();
	}
}
