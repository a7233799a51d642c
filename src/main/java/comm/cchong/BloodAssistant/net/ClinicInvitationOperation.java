/*
 * Fetches invitation statistics from /api/clinic/invitation/ and copies four fields of the JSON
 * reply into a ClinicInvitationResult.
 */
package comm.cchong.BloodAssistant.net;

import android.content.Context;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.G7Annotation.Utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ClinicInvitationOperation extends ApiRequest {
	public ClinicInvitationOperation(OperationCallback callback) {
		super(callback);
	}

	@Override
	public String buildUrlQuery() {
		return "/api/clinic/invitation/";
	}

	@Override
	protected OperationResult parseResponseString(Context ctx, String string) {
		ClinicInvitationResult result = new ClinicInvitationResult();
		// getInt and getString throw JSONException on a missing or mistyped key, so one bad field
		// discards the whole result and the OperationResult carries null rather than partial
		// counts.
		try {
			JSONObject ret = new JSONObject(string);
			
			result.inquireNum = ret.getInt("inquiry_num");
			result.problemNum = ret.getInt("problem_num");
			result.inviteCode = ret.getString("invite_code");
			result.invitedNum = ret.getInt("invite_num");
		} catch (JSONException e) {
			LogUtils.debug(e);
			result = null;
		}
		
		return new OperationResult(result);
	}
}
