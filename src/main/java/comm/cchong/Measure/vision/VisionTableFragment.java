/*
 * Builds the chart in code: each of VisionValueFragment.LINES lines becomes a row with the line's
 * value label followed by E letters, using that fragment's value and size formulas so the chart
 * matches the swipe test.
 */
package comm.cchong.Measure.vision;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import comm.cchong.HeartRatePro.R;

import java.util.Random;

/**
 * The five-point vision chart to read from a distance: each line's value and E letters of that
 * line's size, turned at random.
 */
public class VisionTableFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_vision_table, null);
		LinearLayout table = (LinearLayout) root.findViewById(R.id.vision_table);
		Random random = new Random();
		for (int line = 0; line < VisionValueFragment.LINES; line++) {
			LinearLayout row = new LinearLayout(getActivity());
			row.setGravity(Gravity.CENTER_VERTICAL);
			TextView value = new TextView(getActivity());
			value.setText(VisionValueFragment.lineValue(line));
			row.addView(value);
			for (int i = 0; i <= line / 3; i++) {
				TextView e = new TextView(getActivity());
				e.setText("E");
				e.setTextSize(TypedValue.COMPLEX_UNIT_SP, VisionValueFragment.lineTextSize(line) / 2);
				// A random multiple of 90 degrees, so each E points one of four ways and is dealt
				// again each time the view is created.
				e.setRotation(90 * random.nextInt(4));
				e.setPadding(20, 0, 20, 0);
				row.addView(e);
			}
			table.addView(row);
		}
		return root;
	}
}
