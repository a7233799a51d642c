package comm.cchong.Common.Dialog;

import android.content.DialogInterface;

/** The forgotten-PIN message read: it closes, and the PIN screen stays. */
class ForgetPinOkListener implements DialogInterface.OnClickListener {
	final PinCodeDialogFragment fragment;

	ForgetPinOkListener(PinCodeDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
