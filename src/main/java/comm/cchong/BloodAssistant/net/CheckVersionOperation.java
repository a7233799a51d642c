/*
 * Asks the backend whether a newer app version exists with the CheckVersion action, choosing the
 * Chinese or English script by app language, and parses the JSON reply into a VersionCheckResult.
 */
package comm.cchong.BloodAssistant.net;

import android.content.Context;

import comm.cchong.BloodApp.AppVersionUtil;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;

public class CheckVersionOperation extends FormRequest {
	private String phone;

	public CheckVersionOperation(OperationCallback callback) {
		super(callback);
	}
	
	@Override
	public String buildUrlQuery() {
		if(BloodApp.getInstance().isLanguageCN()){
			return "http://www.app-backend.example/api/do_version.php?Action=CheckVersion";
		}
		
		return "http://www.app-backend.example/api/do_default_en.php?Action=CheckVersion";
	}

	@Override
	protected String[] getPostData() {
		// The array alternates field name and value, so it holds three pairs: version,
		// package_name and user_from, which is always "china".
		return new String[]{
				"version", AppVersionUtil.getShortApiVersion(),
				"package_name", BloodApp.getInstance().getAppPackageName(), 
				"user_from", "china"
		};
	}
	
	@Override
	protected OperationResult parseResponseString(Context ctx, String string) {
		return new OperationResult(new VersionCheckResult(this).fromJSONString(string));
	}
}
