/*
 * Handles the result of a login request sent through LoginManager's scheduler, which is destroyed
 * after either outcome. On failure it asks the manager to retry and doubles LoginManager.sleepTime
 * up to 3600: 30, 60, 120 and so on to 1920, then 3600 instead of 3840. On success it stores
 * loginTime under "last_login_time", resets sleepTime to 30 and marks the user as logged in.
 */
package comm.cchong.BloodAssistant.reminder;

import android.content.SharedPreferences;

import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.Common.user.UserManager;

final class LoginCallback implements OperationCallback {

	final LoginManager manager;
	final SharedPreferences preferences;
	final long loginTime;

	LoginCallback(LoginManager manager, SharedPreferences preferences, long loginTime) {
		this.manager = manager;
		this.preferences = preferences;
		this.loginTime = loginTime;
	}

	@Override
	public void operationExecutedFailed(Operation operation, Exception exception) {
		manager.retry();
		LoginManager.sleepTime *= 2;
		if(LoginManager.sleepTime > 3600)
			LoginManager.sleepTime = 3600;
		manager.mScheduler.destroy();
	}

	@Override
	public void operationExecutedSuccess(Operation operation, OperationResult result) {
		preferences.edit().putLong("last_login_time", loginTime).commit();
		LoginManager.sleepTime = 30;
		manager.mScheduler.destroy();
		UserManager.getUser(manager.context).setIsLoggedIn(true);
	}
}
