/*
 * Posts the app's short API version to the backend with the action CheckVersionHand and parses the
 * JSON reply into a VersionCheckHandResult wrapped in an OperationResult.
 */
package comm.cchong.BloodAssistant.net;

import android.content.Context;

import comm.cchong.BloodApp.AppVersionUtil;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;

public class CheckVersionHandOperation extends FormRequest {
	private String phone;

	public CheckVersionHandOperation(OperationCallback callback) {
		super(callback);
	}

	@Override
	public String buildUrlQuery() {
		// The app language picks the backend script: do_version.php when isLanguageCN() is true,
		// otherwise do_default_en.php, and both carry the same action.
		if(BloodApp.getInstance().isLanguageCN()){
			return "http://www.app-backend.example/api/do_version.php?Action=CheckVersionHand";
		}
		
		return "http://www.app-backend.example/api/do_default_en.php?Action=CheckVersionHand";
	}

	@Override
	
	protected String[] getPostData() {
		return new String[]{
				"version", AppVersionUtil.getShortApiVersion()
		};
	}
	
	@Override
	protected OperationResult parseResponseString(Context ctx, String string) {
		return new OperationResult(new VersionCheckHandResult(this).fromJSONString(string));
	}
}
