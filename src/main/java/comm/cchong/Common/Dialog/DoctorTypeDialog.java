/*
 * Shows three doctor-type choices in a centred dialog with a transparent window background. Each
 * choice view is tagged with a one-letter code and wired to a shared DoctorTypeClickListener,
 * which passes the code to mListener and then dismisses the dialog.
 */
package comm.cchong.Common.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import comm.cchong.HeartRatePro.R;

@Deprecated
public class DoctorTypeDialog extends Dialog {

	public DoctorTypeDialog(Context context, DoctorTypeListener listener)
	{
		super(context);
		
		mListener = listener;
		
		setContentView(R.layout.new_commit_dialog_view);
	}
	
    /**
     * Built before the constructor body assigns mListener; this works because the click listener
     * reads dialog.mListener only when a click happens.
     */
    private View.OnClickListener onClickListener = new DoctorTypeClickListener(this);
    DoctorTypeListener mListener;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		Window w = this.getWindow();
		// A transparent window background leaves only the layout's own drawing visible behind the
		// options.
		w.setBackgroundDrawableResource(android.R.color.transparent);
		WindowManager.LayoutParams params = w.getAttributes();

		w.setGravity(Gravity.CENTER);
		w.setAttributes(params);

		
		final View freeDoc = findViewById(R.id.commit_free);
		// The tag is the value handed to onChooseDoctorType, so "n", "g" and "q" are the codes the
		// listener receives.
		freeDoc.setTag("n");
		freeDoc.setOnClickListener(onClickListener);
		
		final View goodDoc = findViewById(R.id.commit_good_doc);
		goodDoc.setTag("g");
		goodDoc.setOnClickListener(onClickListener);

		final View quickDoc = findViewById(R.id.commit_quick_doc);
		quickDoc.setTag("q");
		quickDoc.setOnClickListener(onClickListener);
		
	}
}
