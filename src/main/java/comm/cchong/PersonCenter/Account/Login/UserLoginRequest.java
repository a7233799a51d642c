package comm.cchong.PersonCenter.Account.Login;

import comm.cchong.BloodAssistant.net.FormRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.G7Annotation.Json.JSONableObject;

/**
 * Logs the stored account in again at the start; the reply is a LoginResult with the user.
 */
public class UserLoginRequest extends FormRequest {
	private final String mUsername;
	private final String mPassword;

	public UserLoginRequest(String username, String password, OperationCallback callback) {
		super(callback);
		mUsername = username;
		mPassword = password;
	}

	@Override
	public String buildUrlQuery() {
		return "http://www.app-backend.example/api/do.php?Action=Login";
	}

	@Override
	protected String[] getPostData() {
		return new String[] { "username", mUsername, "password", mPassword };
	}

	@Override
	protected JSONableObject prepareResultObject() {
		return new LoginResult();
	}
}
