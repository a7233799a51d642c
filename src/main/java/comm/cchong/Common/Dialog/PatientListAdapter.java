/*
 * List adapter over one group of PatientInfo that adds a trailing add-patient row after the real
 * items. getView sends the last position to that row and every other position to bindPatientView,
 * which shows "name, gender, age" in a TextView with a selected icon on the right for the chosen
 * patient. The selection is kept as an object reference through setSelectedPatient.
 */
package comm.cchong.Common.Dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import comm.cchong.BloodAssistant.consult.PatientInfo;
import comm.cchong.G7Annotation.Adapter.GroupedAdapter;
import comm.cchong.HeartRatePro.R;

class PatientListAdapter extends GroupedAdapter
{
	private Drawable selectedDrawable;

	public PatientListAdapter(Context context)
	{
		super(context);
		selectedDrawable = context.getResources()
				.getDrawable(R.drawable.myproblem_icon_profile_selected);
	}

	public View bindPatientView(PatientInfo profile, View views,
			ViewGroup group)
	{
		// A recycled view is reused only when it is a patient row (id info); anything else, such
		// as the add row, is replaced with a fresh inflation so the TextView cast below holds.
		if (views != null && views.getId() == R.id.info)
		{

		} else
		{
			views = getInflater().inflate(R.layout.patient_info_dialog_item_view, group, false);
		}

		TextView textView = (TextView) views;

		String title = profile.getPatientName() + ", "
				+ profile.getGender() + ", "
				+ profile.getPatientAge();

		textView.setText(title);

		// Reference comparison: only the exact object stored by setSelectedPatient is marked, not
		// an equal copy.
		if (profile == this.selectedPatient)
			textView.setCompoundDrawablesWithIntrinsicBounds(null, null, selectedDrawable, null);
		else
			textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

		return views;
	}

	private PatientInfo selectedPatient;

	public void setSelectedPatient(int index)
	{
		selectedPatient = (PatientInfo) this.getItem(index);
	}

	@Override
	public int getCount()
	{
		// One extra slot for the add row; for example, 3 patients give a count of 4, and position
		// 3 is the add row.
		return super.getCount() + 1;
	}

	@Override
	public View getItemView(Object item, View views,
			ViewGroup group)
	{
		return bindPatientView((PatientInfo) item, views, group);
	}

	@Override
	public View getView(int position, View views, ViewGroup parent)
	{
		if (position == this.getCount() - 1)
		{
			// The recycled view may be a patient row, so the add row is inflated unless the view
			// already has the add_patient id.
			if (views == null || views.getId() != R.id.add_patient)
			{
				views = getInflater().inflate(R.layout.patient_info_add_item_view, parent, false);
			}

			return views;
		}

		Object obj = getItem(position);
		return bindPatientView((PatientInfo) obj, views, parent);
	}
}
