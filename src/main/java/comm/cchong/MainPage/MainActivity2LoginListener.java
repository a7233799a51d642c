/*
 * Handles a login response for MainActivity. On a "success" status it takes the returned CCUser,
 * sets the constructor's password on it, stores it as the app's current user, asks the activity to
 * update message status and calls MiPushSync.trySyncMiRegID. Failure callbacks and other statuses
 * change nothing.
 */
package comm.cchong.MainPage;

import android.content.Context;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Network.BaseOperationListener;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.Data.Model.CCUser;
import comm.cchong.PersonCenter.Account.Login.LoginResult;
import comm.cchong.PersonCenter.Message.MiPushSync;

class MainActivity2LoginListener extends BaseOperationListener {
	final MainActivity activity;

	MainActivity2LoginListener(MainActivity activity, Context context, String password) {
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
		// A wrong data type or a null res throws before the user is stored, and the exception is
		// only printed.
		try {
			LoginResult loginResult = (LoginResult) result.getData();
			if ("success".equals(loginResult.status)){
				CCUser user = loginResult.res;
				// The password comes from the constructor, not from the response. It is set before
				// the user is stored, so the stored user carries it.
				user.setPassword(password);
				BloodApp.getInstance().setCCUser(user);
				activity.updateMsgStatus(user);
				MiPushSync.trySyncMiRegID(activity.getApplicationContext());
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
