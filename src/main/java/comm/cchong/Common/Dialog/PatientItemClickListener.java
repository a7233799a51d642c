/*
 * Handles taps in the patient list. The adapter appends one extra row after the patients, so a tap
 * on the last position means add a new patient, and any other position is marked selected in the
 * adapter and reported through onSelectPatient. Both paths dismiss the dialog. mListener is used
 * with no null check, so it must be set before the list can be tapped.
 */
package comm.cchong.Common.Dialog;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import comm.cchong.BloodAssistant.consult.PatientInfo;

class PatientItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
    final PatientProfileDialog dialog;

    PatientItemClickListener(PatientProfileDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id)
    {
        Adapter adapter = parent.getAdapter();
        if (pos == adapter.getCount() - 1)
        {
            dialog.mListener.onAddNewPatient();
            dialog.dismiss();
        } else
        {
            PatientInfo profile = (PatientInfo)adapter.getItem(pos);
            dialog.mAdapter.setSelectedPatient(pos);

            dialog.mListener.onSelectPatient(profile);
            dialog.dismiss();
        }
    }
}
