/*
 * Shared click handler for DoctorTypeDialog's options: it passes the clicked view's string tag to
 * the dialog's listener when one is set, and dismisses the dialog in both cases.
 */
package comm.cchong.Common.Dialog;

import android.view.View;

class DoctorTypeClickListener implements View.OnClickListener
{
    final DoctorTypeDialog dialog;

    DoctorTypeClickListener(DoctorTypeDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        final String type = (String)view.getTag();
        if (dialog.mListener != null)
            dialog.mListener.onChooseDoctorType(type);

        dialog.dismiss();
    }
}
