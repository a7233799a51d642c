/*
 * Reads a phone number and sends it as a blocking ModifyUserInfoRequest that changes the "phone"
 * field. On success it marks the local user as having a bound phone and closes. A blank number is
 * never sent, and a failure only shows the network-error toast, leaving the screen open for
 * another try.
 */
package comm.cchong.PersonCenter.Account;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Modules.CoinModule.ModifyUserInfoRequest;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.BloodAssistant.network.OperationSender;
import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.Common.user.UserManager;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.HeartRatePro.R;

/**
 * Binds a phone number to the logged-in account.
 */
@ContentView(id = R.layout.activity_bind_phone)
public class BindPhoneActivity extends CCSupportActivity implements View.OnClickListener, OperationCallback {

	@ViewBinding(id = R.id.bindphone_et_phone)
	EditText phoneEdit;
	/** The screen that opened this one: the user is back there when the reward shows. */
	private final FragmentActivity mOpener = BloodApp.topMostActivity;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		setTitle(getString(R.string.bindphone_title));
		findViewById(R.id.bindphone_btn_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Trimmed, so a number made only of spaces counts as empty.
		String phone = phoneEdit.getText().toString().trim();
		if (TextUtils.isEmpty(phone)) {
			showToast(R.string.bindphone_hint);
			return;
		}
		// The request gets this activity as its callback, so the server's answer arrives in
		// operationExecutedSuccess or operationExecutedFailed below.
		new OperationSender(this).sendBlockOperation(this, new ModifyUserInfoRequest("phone", phone, this),
				getString(R.string.bindphone_submit));
	}

	@Override
	public void operationExecutedSuccess(Operation operation, OperationResult result) {
		// Set before finish so that screens reading UserManager afterwards see the bound phone.
		UserManager.getUser(this).setHasBindPhone(true);
		showToast(R.string.bindphone_done);
		// This screen finishes, so the reward goes to the screen below it.
		operation.setContext(mOpener);
		finish();
	}

	@Override
	public void operationExecutedFailed(Operation operation, Exception error) {
		showToast(R.string.network_error);
	}
}
