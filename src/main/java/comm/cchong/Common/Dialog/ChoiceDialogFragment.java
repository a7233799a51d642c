/*
 * Collects titles and icons through chained calls, then shows them as rows of a list dialog, each
 * row's text with its icon drawn at its left.
 */
package comm.cchong.Common.Dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A titled list of choices, each with an icon; the listener gets the chosen row's index.
 */
public class ChoiceDialogFragment extends DialogFragment {
	private String mTitle;
	/**
	 * Kept in step with mIcons by addButton: the icon at an index belongs to the title at that
	 * index, which getView relies on.
	 */
	private final ArrayList<String> mTitles = new ArrayList<String>();
	private final ArrayList<Integer> mIcons = new ArrayList<Integer>();
	private DialogInterface.OnClickListener mListener;

	public ChoiceDialogFragment setTitle(String title) {
		mTitle = title;
		return this;
	}

	public ChoiceDialogFragment addButton(int iconResId, String title) {
		mIcons.add(iconResId);
		mTitles.add(title);
		return this;
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public ArrayList<String> getButtonTitles() {
		return mTitles;
	}

	public ChoiceDialogFragment setOnButtonClickListener(DialogInterface.OnClickListener listener) {
		mListener = listener;
		return this;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.select_dialog_item, android.R.id.text1, mTitles) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView row = (TextView) super.getView(position, convertView, parent);
				// Draws the icon of the same position on the left; the zeros leave the top, right
				// and bottom slots empty.
				row.setCompoundDrawablesWithIntrinsicBounds(mIcons.get(position), 0, 0, 0);
				return row;
			}
		};
		// The listener's which is the row's position, in the order addButton was called, 0 for the
		// first.
		return new AlertDialog.Builder(getActivity()).setTitle(mTitle).setAdapter(adapter, mListener).create();
	}
}
