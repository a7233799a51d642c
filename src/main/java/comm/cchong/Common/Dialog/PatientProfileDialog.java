/*
 * Lists patients in a dialog pinned near the top of the screen and reports the choice. Patients
 * can be supplied before or after onCreate. setPatientProfileInfoList copies them into
 * mPatientsList and, if the adapter already exists, reloads it at once. Otherwise onCreate loads
 * the stored list into a new adapter. Taps go to PatientItemClickListener, which relies on
 * mListener and mAdapter set here.
 */
package comm.cchong.Common.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import comm.cchong.BloodAssistant.consult.PatientInfo;
import comm.cchong.Common.Utility.ScreenHelper;
import comm.cchong.HeartRatePro.R;

import java.util.ArrayList;
import java.util.Collection;

public class PatientProfileDialog extends Dialog {
	private ArrayList<PatientInfo> mPatientsList;

	public PatientProfileDialog(Context context, int theme) {
		super(context, theme);

		Window w = this.getWindow();
		WindowManager.LayoutParams params = w.getAttributes();

		w.setGravity(Gravity.TOP);
		// 60 dp turned into pixels for the offset from the top; for example, at density 2.0
		// params.y is 120.
		params.y = (int) (60.0F * ScreenHelper.getInstance(context).getScreenDensity());
		w.setAttributes(params);
	}

	PatientSelectListener mListener = null;
	PatientListAdapter mAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.patient_profile_dialog_view);
		
		ListView lv = (ListView)findViewById(R.id.list_view);
		mAdapter = new PatientListAdapter(getContext());
		// Null when no list has been supplied yet; the list then holds only the extra add row the
		// adapter appends.
		if (mPatientsList != null) {
			mAdapter.addGroup("", mPatientsList);
		}
		lv.setAdapter(mAdapter);

		lv.setOnItemClickListener(new PatientItemClickListener(PatientProfileDialog.this));
	}

	public void setOnSelectPatientListener(PatientSelectListener listener) {
		mListener = listener;
	}

	public void setPatientProfileInfoList(Collection<PatientInfo> patientProfileList) {
		// A new list is built each call, so later changes to the caller's collection are not added
		// to it.
		mPatientsList = new ArrayList<PatientInfo>();
		mPatientsList.addAll(patientProfileList);

		if (mAdapter != null) {
			// Cleared before the single group is added again, then refreshed so the list redraws
			// with the new patients.
			mAdapter.clear();
			mAdapter.addGroup("", mPatientsList); // Only One Group
			mAdapter.notifyDataSetChanged();
		}

	}

}
