/*
 * Looks up the input and the hint among the activity's views, so the activity's layout must
 * already be set, and watches the input. Each time its text reaches exactly four characters, the
 * listener gets the text.
 */
package comm.cchong.Common.View;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import comm.cchong.HeartRatePro.R;

/**
 * The PIN field of the screen (fragment_pin_code) and its hint: four digits typed make a PIN,
 * handed to the listener.
 */
public class PinCodeInputView implements TextWatcher {
	static final int LENGTH = 4;
	private final EditText mInput;
	private final TextView mHint;
	private final PinCodeInputListener mListener;

	public PinCodeInputView(Activity activity, PinCodeInputListener listener) {
		mInput = (EditText) activity.findViewById(R.id.pin_code_input);
		mHint = (TextView) activity.findViewById(R.id.pin_code_hint);
		mListener = listener;
		mInput.addTextChangedListener(this);
	}

	public EditText getInput() {
		return mInput;
	}

	public void reset() {
		mInput.setText("");
	}

	public void setHint(int resId) {
		mHint.setText(resId);
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Only an exact length of four fires. A fifth character would call nothing, and deleting
		// back to four calls the listener again with that PIN. Calling reset empties the field
		// without firing.
		if (s.length() == LENGTH) {
			mListener.onInputPin(s.toString());
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
