/*
 * Connects the patient-picker dialog to the activity. Adding a patient opens the family profile
 * editor for a result, and choosing one stores it on the activity and shows its details.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.view.View;

import comm.cchong.BloodAssistant.consult.PatientInfo;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.Family.FamilyProfileEditActivity40;

class PatientSelectListener implements comm.cchong.Common.Dialog.PatientSelectListener
{
    final MineProblemDetailActivity361 activity;

    PatientSelectListener(MineProblemDetailActivity361 activity) {
        this.activity = activity;
    }

    /**
     * Adding a patient opens FamilyProfileEditActivity40 through NV.or with REQUEST_ADD_PATIENT.
     */
    @Override
    public void onAddNewPatient() {
        //............添加新的用户......................
        NV.or(activity, MineProblemDetailActivity361.REQUEST_ADD_PATIENT, FamilyProfileEditActivity40.class);
    }

    @Override
    public void onSelectPatient(PatientInfo pi) {
        activity.mSelectedPatient = pi;
        activity.showPatientInfo();
        //................设置提交按钮........................
        if(activity.getProblemStatus()!=0&&activity.getProblemStatus()!=8)
            activity.mSubmitProfileBtn.setVisibility(View.VISIBLE);
    }
}
