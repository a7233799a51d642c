/*
 * Either removes the existing PIN or creates a new one, based on PinCodeSettings at the time of
 * each entry. PinCodeInputView is built in onActivityCreated with this fragment as its listener
 * and delivers each finished PIN to onInputPin. With a PIN set, a correct entry clears it and
 * finishes the activity, and a wrong one shows an error hint. With no PIN, the first two entries
 * go into pinCode1 and pinCode2, are saved only if they match, and are both reset on a mismatch.
 * The forget-PIN link is visible only while a PIN exists.
 */
package comm.cchong.Common.Dialog;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import comm.cchong.BloodAssistant.reminder.PinCodeSettings;
import comm.cchong.Common.View.PinCodeInputListener;
import comm.cchong.Common.View.PinCodeInputView;
import comm.cchong.HeartRatePro.R;

public class PinCodeDialogFragment extends DialogFragment implements PinCodeInputListener
{
	PinCodeInputView inputView;

	/**
	 * Null until captured; during creation pinCode1 holds the first entry and pinCode2 the
	 * confirmation.
	 */
	private String pinCode1, pinCode2;
	private View forgetPinView;

	public PinCodeDialogFragment()
	{
		super();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_pin_code, null);
		// Kept for onActivityCreated and onResume, which both run after this view is created and
		// wire or toggle it.
		forgetPinView = v.findViewById(R.id.forget_pin);

		return v;
	}

	final void onForgetPin()
	{
		AlertDialog dlg = new AlertDialog.Builder(getActivity()).setTitle(R.string.forget_pin_code_title).setMessage(R.string.forget_pin_code_msg).setNegativeButton(R.string.ok, new ForgetPinOkListener(PinCodeDialogFragment.this)).create();
		dlg.show();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		inputView = new PinCodeInputView(getActivity(), this);
		inputView.reset();

		Handler handler = new Handler(getActivity().getMainLooper());
		// Focus is handed to DelayedFocusTask on the main thread 200 ms later instead of being
		// requested here.
		handler.postDelayed(new DelayedFocusTask(PinCodeDialogFragment.this), 200);

		forgetPinView.setOnClickListener(new ForgetPinClickListener(this));
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// Checked on every resume, so the hint and link follow whatever PIN state is stored at
		// that moment.
		if (PinCodeSettings.isPinCodeEnabled(getActivity()))
		{
			forgetPinView.setVisibility(View.VISIBLE);
			inputView.setHint(R.string.pincode_empay);
		} else
		{
			inputView.setHint(R.string.pin_code_hint);
			forgetPinView.setVisibility(View.GONE);
		}
	}


	@Override
	public void onInputPin(String pinCode)
	{
		if (PinCodeSettings.isPinCodeEnabled(getActivity()))
		{
			if (PinCodeSettings.checkPinCode(pinCode))
			{
				PinCodeSettings.setPinCode(getActivity(), null);
				getActivity().finish();

				Toast.makeText(getActivity(), "删除密码成功", Toast.LENGTH_SHORT).show();
			}
			else
			{
				inputView.reset();
				inputView.setHint(R.string.pin_code_err);
			}
		} else
		{
			// On a match the activity finishes, and on a mismatch both values are nulled, so the
			// next entry always starts a fresh first-then-confirm pair.
			if (pinCode1 == null)
			{
				// First input
				pinCode1 = pinCode;
				inputView.reset();
				inputView.setHint(R.string.set_pin_code_hint_2);
			} else if (pinCode2 == null)
			{
				pinCode2 = pinCode;
				if (pinCode1.equals(pinCode2))
				{
					// Input matches
					PinCodeSettings.setPinCode(getActivity(), pinCode1);
					PinCodeSettings.skipOnce();
					PinCodeSettings.disableForceCheckPin();
					inputView.reset();
					getActivity().finish();

					Toast.makeText(getActivity(), "创建密码成功", Toast.LENGTH_SHORT).show();
				} else
				{
					// Input not matches
					pinCode1 = pinCode2 = null;
					inputView.reset();
					inputView.setHint(R.string.error_pin_code_hint);
				}
			}
		}
	}
}
