/*
 * Posts an image for a health program's personal info as a form and wraps the value that
 * ProgramAvatar.fromJSONString returns for the reply. The program id fills the URL path, e.g. id 7
 * gives /api/v4/health_program/7/personal_info/.
 */
package comm.cchong.BloodAssistant.net.request;

import android.content.Context;

import comm.cchong.BloodAssistant.notification.program.ProgramAvatar;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.BloodAssistant.net.FormRequest;

public class PersonalInfoRequest extends FormRequest {
	private PersonalInfoParams mParams;
    
    public PersonalInfoRequest(PersonalInfoParams params, OperationCallback callback) {
        super(callback);
        mParams = params;
    }

    @Override
	public String buildUrlQuery() {
    	return String.format("/api/v4/health_program/%s/personal_info/",
    			mParams.mProgramId);
	}
    
	@Override
	protected String[] getPostData() {
		return new String[] {
			"image", mParams.mImage,
		};
	}

	@Override
	protected OperationResult parseResponseString(Context context, String responseString) {
		ProgramAvatar avatar = new ProgramAvatar();
		return new OperationResult(avatar.fromJSONString(responseString));
	}
}
