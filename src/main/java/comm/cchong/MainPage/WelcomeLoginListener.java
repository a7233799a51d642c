/*
 * Handles a login response on the welcome screen. On "success" it sets the constructor's password
 * on the returned user, stores the user app-wide, saves the user's Fix and FixTime in preferences
 * under "cc3" and "cc4", and calls MiPushSync.trySyncMiRegID. Unlike the main-screen login
 * listeners, it does not update message status.
 */
package comm.cchong.MainPage;

import android.content.Context;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Network.BaseOperationListener;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.Data.Model.CCUser;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;
import comm.cchong.PersonCenter.Account.Login.LoginResult;
import comm.cchong.PersonCenter.Message.MiPushSync;

class WelcomeLoginListener extends BaseOperationListener {
	final WelcomeActivity activity;

	WelcomeLoginListener(WelcomeActivity activity, Context context, String password) {
		super(context);
		this.activity = activity;
		this.password = password;
	}
	final	String password;

	@Override
	public void operationExecutedFailed(Operation operation, Exception error) {
		
	}

	@Override
	public void operationExecutedSuccess(Operation operation, OperationResult result) {
		// A cast failure or a null res throws before anything is stored or saved, and is only
		// printed.
		try {
			LoginResult loginResult = (LoginResult) result.getData();
			if ("success".equals(loginResult.status)){
				CCUser user = loginResult.res;
				user.setPassword(password);
				BloodApp.getInstance().setCCUser(user);
				
				// These preference writes run after the user is stored app-wide.
				PreferenceUtils.set(activity, "cc3", user.Fix);
				PreferenceUtils.set(activity, "cc4", user.FixTime);
				MiPushSync.trySyncMiRegID(activity.getApplicationContext());
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
