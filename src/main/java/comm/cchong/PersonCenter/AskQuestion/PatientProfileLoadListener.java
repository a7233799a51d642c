/*
 * Stores the patient profiles returned by a remote load in the shared PatientProfileManager, then
 * has the activity apply them. An error or null data changes neither and shows the user nothing.
 */
package comm.cchong.PersonCenter.AskQuestion;

import comm.cchong.BloodAssistant.reminder.PatientProfileManager;

import java.util.ArrayList;

class PatientProfileLoadListener implements comm.cchong.BloodAssistant.reminder.RemoteDataCallback {
    final MineProblemDetailActivity361 activity;

    PatientProfileLoadListener(MineProblemDetailActivity361 activity) {
        this.activity = activity;
    }

    @Override
    public void onGetRemoteDataFinish(Object data, Exception ex) {
        if (ex == null && data != null) {
            ArrayList profiles = (ArrayList) data;
            PatientProfileManager.getInstance().setPatientProfiles(profiles);
            activity.setPatientProfile();
        }
    }
}
