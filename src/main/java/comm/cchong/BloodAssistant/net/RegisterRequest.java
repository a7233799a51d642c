/*
 * Registers an account by posting a username and password form to the register endpoint. The
 * password fills both password1 and password2, so the two always match. The reply body is not
 * turned into a result.
 */
package comm.cchong.BloodAssistant.net;

import android.content.Context;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;

public class RegisterRequest extends FormRequest {
    private String username;
    private String password;

    /**
     * Leaves username and password null, and getPostData sends them as they are.
     */
    public RegisterRequest(OperationCallback cb) {
        super(cb);
    }
    
    public RegisterRequest(String username, String password, OperationCallback cb) {
        super(cb);
        this.username = username;
        this.password = password;
    }

	@Override
	public String buildUrlQuery() {
        return "/api/accounts/register_ex/";
	}

	@Override
	protected String[] getPostData() {
		return new String[] {
			"username", username,
			"password1", password,
			"password2", password
		};
	}

	@Override
	protected OperationResult parseResponseString(Context context, String responseString) {
		// Callers get null here rather than an OperationResult wrapping a value.
		return null;
	}
}
