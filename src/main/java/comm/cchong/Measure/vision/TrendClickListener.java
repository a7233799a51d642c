/*
 * Delegates every click to gotoResultTrend on its VisionColorGameResultActivity, which owns the
 * navigation.
 */
package comm.cchong.Measure.vision;

import android.view.View;

/**
 * Opens the vision history.
 */
class TrendClickListener implements View.OnClickListener {
	final VisionColorGameResultActivity activity;

	TrendClickListener(VisionColorGameResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.gotoResultTrend();
	}
}
