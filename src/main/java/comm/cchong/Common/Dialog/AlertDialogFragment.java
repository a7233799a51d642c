/*
 * Builds an AlertDialog from values held by chained setters called before it is shown; the first,
 * second and third button texts become the positive, negative and neutral buttons.
 */
package comm.cchong.Common.Dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * A dialog with a title, a message and up to three buttons; the listener gets the button's index
 * in setButtons (0 for the first).
 */
public class AlertDialogFragment extends DialogFragment {
	private String mTitle;
	private String mMessage;
	/**
	 * Starts empty, so without setButtons the dialog has no buttons; texts past the third are left
	 * out.
	 */
	private String[] mButtons = new String[0];
	private DialogInterface.OnClickListener mListener;

	public AlertDialogFragment setTitle(String title) {
		mTitle = title;
		return this;
	}

	public AlertDialogFragment setMessage(String message) {
		mMessage = message;
		return this;
	}

	public AlertDialogFragment setButtons(String... buttons) {
		mButtons = buttons;
		return this;
	}

	public AlertDialogFragment setOnButtonClickListener(DialogInterface.OnClickListener listener) {
		mListener = listener;
		return this;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Every button shares this one listener; with no listener set, a tap only closes the
		// dialog.
		DialogInterface.OnClickListener byIndex = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (mListener != null) {
					// Turns the platform's button constant into the index in setButtons: positive
					// gives 0, negative 1, and anything else, the neutral button, gives 2.
					mListener.onClick(dialog, which == DialogInterface.BUTTON_POSITIVE ? 0 : which == DialogInterface.BUTTON_NEGATIVE ? 1 : 2);
				}
			}
		};
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(mTitle).setMessage(mMessage);
		if (mButtons.length > 0) builder.setPositiveButton(mButtons[0], byIndex);
		if (mButtons.length > 1) builder.setNegativeButton(mButtons[1], byIndex);
		if (mButtons.length > 2) builder.setNeutralButton(mButtons[2], byIndex);
		return builder.create();
	}
}
