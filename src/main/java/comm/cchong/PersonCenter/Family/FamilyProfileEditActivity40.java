/*
 * Collects a new patient profile from the form and sends it to the server as one save operation
 * through OperationSender. Only the success callback ends the screen with RESULT_OK; nothing in
 * this class closes it when the save fails.
 */
package comm.cchong.PersonCenter.Family;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import comm.cchong.BloodAssistant.Network.BaseOperationListener;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.BloodAssistant.net.SavePatientProfileOperation;
import comm.cchong.BloodAssistant.network.OperationSender;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.HeartRatePro.R;

/**
 * Adds a patient profile (name, birthday, sex, and whether it is a child's) to the user's family;
 * the screen ends with RESULT_OK once the server stored it.
 */
@ContentView(id = R.layout.activity_family_profile_edit)
public class FamilyProfileEditActivity40 extends CCSupportNetworkActivity {

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		setTitle(getString(R.string.profile_title));
		findViewById(R.id.profile_save).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save();
			}
		});
	}

	void save() {
		String name = ((EditText) findViewById(R.id.profile_name)).getText().toString().trim();
		// A blank or whitespace-only name stops the save with a toast and sends nothing; the
		// birthday is not checked and may go out empty.
		if (name.length() == 0) {
			showToast(R.string.profile_name);
			return;
		}
		String birthday = ((EditText) findViewById(R.id.profile_birthday)).getText().toString().trim();
		// Any checked button other than profile_female, or none checked, gives "m".
		String sex = ((RadioGroup) findViewById(R.id.profile_sex)).getCheckedRadioButtonId() == R.id.profile_female ? "f" : "m";
		// A ticked child box gives type 3, otherwise type 2.
		int type = ((CheckBox) findViewById(R.id.profile_child)).isChecked() ? 3 : 2;
		new OperationSender(this).sendOperation(new SavePatientProfileOperation(-1, name, birthday, sex, type, new BaseOperationListener(this) {
			@Override
			public void operationExecutedSuccess(Operation operation, OperationResult result) {
				// setResult runs before finish so the calling screen receives RESULT_OK.
				setResult(RESULT_OK);
				finish();
			}
		}));
	}
}
