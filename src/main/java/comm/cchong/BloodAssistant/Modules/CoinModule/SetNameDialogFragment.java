/*
 * Base dialog for entering a nickname. It inflates the name layout, binds the save button and text
 * field through @ViewBinding, and gives the button a NameInputClickListener. That listener calls
 * onSubmit only for valid input, so subclasses decide what is done with an accepted name.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;

import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Utils.ViewBinder;
import comm.cchong.HeartRatePro.R;

public abstract class SetNameDialogFragment extends DialogFragment {

	/**
	 * Filled by ViewBinder.bindView in onCreateView and null before then.
	 */
	@ViewBinding(id = R.id.modifyname_btn_save)
	private Button saveBtn;
	
	/**
	 * Package-visible so NameInputClickListener can read the typed text.
	 */
	@ViewBinding(id = R.id.modifyname_et)
	EditText editText;

	protected abstract void onSubmit(String nickname);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.cyDialogTheme);
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog d =  super.onCreateDialog(savedInstanceState);
		// Setting the layout here makes the dialog span the screen width and wrap its content
		// height.
		d.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		return d;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_mytask_set_name, container);
		// Binding has to come before saveBtn is used on the next line, or the field is still null.
		ViewBinder.bindView(view, this);
		
		// Every save tap goes through validation; onSubmit is never wired to the button directly.
		saveBtn.setOnClickListener(new NameInputClickListener(this));
				
		return view;
	}
	
}
