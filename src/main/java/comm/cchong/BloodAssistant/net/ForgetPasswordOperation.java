/*
 * Posts a phone number to the backend's Forget action; the reply is not parsed and
 * parseResponseString returns null.
 */
package comm.cchong.BloodAssistant.net;

import android.content.Context;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;

public class ForgetPasswordOperation extends FormRequest {
	private String phone;

	public ForgetPasswordOperation(String phone, OperationCallback callback) {
		super(callback);
		this.phone = phone;
	}

	@Override
	public String buildUrlQuery() {
		return "http://www.app-backend.example/api/do.php?Action=Forget";
	}

	@Override
	protected String[] getPostData() {
		// The phone number is sent under the key username.
		return new String[]{
				"username", phone
		};
	}
	
	@Override
	protected OperationResult parseResponseString(Context ctx, String string) {
		return null;
	}
}
