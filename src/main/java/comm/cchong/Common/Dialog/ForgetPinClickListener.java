package comm.cchong.Common.Dialog;

import android.view.View;

/** "Forgot the PIN" tapped: the dialog that tells what to do. */
class ForgetPinClickListener implements View.OnClickListener {
	final PinCodeDialogFragment fragment;

	ForgetPinClickListener(PinCodeDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.onForgetPin();
	}
}
