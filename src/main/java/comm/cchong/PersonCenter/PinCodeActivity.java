package comm.cchong.PersonCenter;

import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.Common.Dialog.PinCodeDialogFragment;
import comm.cchong.HeartRatePro.R;

/**
 * The user center's PIN entry: sets the app's PIN, or removes it when one is set
 * (PinCodeDialogFragment, which ends this screen when done).
 */
public class PinCodeActivity extends CCSupportActivity {
	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		setTitle(getString(R.string.pin_code_title));
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PinCodeDialogFragment()).commit();
		}
	}
}
