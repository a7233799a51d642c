package comm.cchong.Common.Dialog;

import comm.cchong.BloodAssistant.consult.PatientInfo;

/** Told of the profile chosen in PatientProfileDialog, or that a new one is to be added. */
public interface PatientSelectListener {
	void onSelectPatient(PatientInfo patient);

	void onAddNewPatient();
}
