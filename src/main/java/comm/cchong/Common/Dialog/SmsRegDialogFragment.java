/*
 * A dialog fragment that shows the dialog_register_selection_smsreg layout full screen with no
 * title and cannot be cancelled. The style and cancelable flag are set in onCreate, before the
 * dialog is built from them, and onCreateView inflates the layout into the given container.
 */
package comm.cchong.Common.Dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import comm.cchong.HeartRatePro.R;

public class SmsRegDialogFragment extends DialogFragment
{
	public SmsRegDialogFragment()
	{
		super();
	}

	@Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenDialog);
        setCancelable(false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.dialog_register_selection_smsreg, container);
	}
}
