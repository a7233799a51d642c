package comm.cchong.Common.Dialog;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/** Puts the focus, and the keyboard, on the PIN field once the screen is up. */
class DelayedFocusTask implements Runnable {
	final PinCodeDialogFragment fragment;

	DelayedFocusTask(PinCodeDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.getActivity() == null) return;
		fragment.inputView.getInput().requestFocus();
		((InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
				.showSoftInput(fragment.inputView.getInput(), 0);
	}
}
