/*
 * Stores the doctor type the user picks on the activity and then commits the pending problems, so
 * the commit that follows sees the new mDoctorType.
 */
package comm.cchong.PersonCenter.AskQuestion;

class DoctorTypeListener implements comm.cchong.Common.Dialog.DoctorTypeListener {
    final MineProblemDetailActivity361 activity;

    DoctorTypeListener(MineProblemDetailActivity361 activity) {
        this.activity = activity;
    }

    @Override
    public void onChooseDoctorType(String value) {
        activity.mDoctorType = value;
        activity.commitProblems();
    }
}
