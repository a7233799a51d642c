/*
 * Click listener that only delegates to gotoResultHistory on its VisionColorGameResultActivity,
 * which holds the navigation itself.
 */
package comm.cchong.Measure.vision;

import android.view.View;

/**
 * Opens the colour game's history chart.
 */
class HistoryClickListener implements View.OnClickListener {
	final VisionColorGameResultActivity activity;

	HistoryClickListener(VisionColorGameResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.gotoResultHistory();
	}
}
