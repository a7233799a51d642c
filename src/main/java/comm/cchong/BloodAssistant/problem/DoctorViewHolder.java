/*
 * Holder for doctor-post rows, adding the portrait and two badge icons that setDoctorInfo fills
 * from the adapter's name, URL and flags.
 */
package comm.cchong.BloodAssistant.problem;

import android.view.View;
import android.widget.ImageView;

import comm.cchong.Common.Widget.WebImageView;

class DoctorViewHolder extends ViewHolder {
	public ImageView docIconBottom;
	public ImageView docIconTop;
	public View portraitArea;
	public WebImageView portrait;

	DoctorViewHolder(ProblemDetailAdapter problemDetailAdapter) {
		super(problemDetailAdapter);
	}

}
