/*
 * Each button sends one network operation through OperationSender with this activity as the
 * callback, and operationExecutedSuccess tells the replies apart by the operation's class.
 * Register and quick-register both chain into a login once they succeed. mPassword carries the
 * password from the request to the CCUser built in loggedIn. Only a successful login sets
 * RESULT_OK and finishes; forget-password only shows a toast, and every failure shows the error
 * text.
 */
package comm.cchong.PersonCenter.Account;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.data.QuickRegisterResult;
import comm.cchong.BloodAssistant.net.ForgetPasswordOperation;
import comm.cchong.BloodAssistant.net.LoginRequest;
import comm.cchong.BloodAssistant.net.LoginResult;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.BloodAssistant.net.RegisterRequest;
import comm.cchong.BloodAssistant.net.request.QuickRegisterRequest;
import comm.cchong.BloodAssistant.network.OperationSender;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Common.Dialog.SmsRegDialogFragment;
import comm.cchong.Common.user.UserManager;
import comm.cchong.Data.Model.CCUser;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.HeartRatePro.R;

/**
 * The login screen: log in, register, recover a password or quick-register with a phone number.
 * The "z13" extra is the reason shown above the fields. A login that succeeds keeps the user in the
 * app and closes the screen.
 */
@ContentView(id = R.layout.cchong_login_40)
public class CChongLoginActivity40 extends CCSupportNetworkActivity implements View.OnClickListener, OperationCallback {

	@IntentArgs(key = "z13")
	String mReason;

	@ViewBinding(id = R.id.login_tv_reason)
	TextView reasonView;
	@ViewBinding(id = R.id.login_et_username)
	EditText usernameEdit;
	@ViewBinding(id = R.id.login_et_password)
	EditText passwordEdit;

	/**
	 * Tag for showing the SMS registration dialog; both result handlers dismiss by this tag for
	 * every operation.
	 */
	private static final String SMS_REG_TAG = "sms_reg";

	/**
	 * Password held between sending a register or login request and handling its reply, because
	 * loggedIn stores it in the CCUser.
	 */
	private String mPassword;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		setTitle(getString(R.string.login_title));
		if (!TextUtils.isEmpty(mReason)) {
			reasonView.setText(mReason);
		}
		findViewById(R.id.login_btn_login).setOnClickListener(this);
		findViewById(R.id.login_btn_register).setOnClickListener(this);
		findViewById(R.id.login_btn_forget).setOnClickListener(this);
		findViewById(R.id.login_btn_quick).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String username = usernameEdit.getText().toString().trim();
		// Not trimmed, unlike the username, so spaces inside a password are kept.
		String password = passwordEdit.getText().toString();
		// Every button needs a username, including forget-password and quick-register, so this
		// check comes before the branching.
		if (TextUtils.isEmpty(username)) {
			showToast(R.string.login_empty_username);
			return;
		}
		int id = v.getId();
		if (id == R.id.login_btn_forget) {
			send(new ForgetPasswordOperation(username, this), R.string.login_sending);
		} else if (id == R.id.login_btn_quick) {
			// the full-screen SMS registration dialog holds the screen until the server answers
			showDialog(new SmsRegDialogFragment(), SMS_REG_TAG);
			// Sent without the blocking progress message; the request carries the device brand and
			// the entered username.
			new OperationSender(this).sendOperation(new QuickRegisterRequest(Build.BRAND, username, this));
		} else if (TextUtils.isEmpty(password)) {
			showToast(R.string.login_empty_password);
		} else if (id == R.id.login_btn_register) {
			// Saved now because the login that follows a successful registration reads mPassword,
			// not the field.
			mPassword = password;
			send(new RegisterRequest(username, password, this), R.string.login_registering);
		} else {
			// Any other clicked view falls through to here; of the four buttons given this
			// listener, that leaves the login button.
			login(username, password);
		}
	}

	private void send(Operation operation, int progressMessage) {
		new OperationSender(this).sendBlockOperation(this, operation, getString(progressMessage));
	}

	private void login(String username, String password) {
		mPassword = password;
		send(new LoginRequest(username, password, null, this), R.string.login_logging_in);
	}

	@Override
	public void operationExecutedSuccess(Operation operation, OperationResult result) {
		// Called for every reply, although the dialog only exists after a quick-register click.
		dismissDialog(SMS_REG_TAG);
		if (operation instanceof ForgetPasswordOperation) {
			showToast(R.string.login_password_sent);
		} else if (operation instanceof RegisterRequest) {
			// Registration succeeded, so log straight in with the field's username and the
			// password saved at register time.
			login(usernameEdit.getText().toString().trim(), mPassword);
		} else if (operation instanceof QuickRegisterRequest) {
			// The reply carries the account's username and password; they replace the typed fields
			// and then go through a normal login.
			QuickRegisterResult account = (QuickRegisterResult) result.getData();
			usernameEdit.setText(account.username);
			passwordEdit.setText(account.password);
			login(account.username, account.password);
		} else {
			// Only LoginRequest remains, so its result data is a LoginResult.
			loggedIn((LoginResult) result.getData());
		}
	}

	private void loggedIn(LoginResult result) {
		CCUser user = new CCUser();
		user.Username = result.username;
		user.setPassword(mPassword);
		// An empty nick falls back to displayName.
		user.Nickname = TextUtils.isEmpty(result.nick) ? result.displayName : result.nick;
		user.Photo = result.image;
		// The app-wide user is replaced before the login flags are set on UserManager.
		BloodApp.getInstance().setCCUser(user);

		UserManager manager = UserManager.getUser(this);
		manager.setIsLoggedIn(true);
		manager.setHasBindPhone(result.mHasBindPhone);
		manager.setHasFree(result.mHasFree);
		if (!TextUtils.isEmpty(result.welcomeText)) {
			showToast(result.welcomeText);
		}
		// Tells a caller that started this screen for a result that the login went through.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void operationExecutedFailed(Operation operation, Exception error) {
		dismissDialog(SMS_REG_TAG);
		// Shows the exception's message when there is one, otherwise the generic network-error
		// string, so a null error or a null message still produces a toast.
		showToast(error == null || error.getMessage() == null ? getString(R.string.network_error) : error.getMessage());
	}
}
