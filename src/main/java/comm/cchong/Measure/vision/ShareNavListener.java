/*
 * Delegates every click to gotoShareApp on its VisionColorGameResultActivity, which holds the
 * share logic.
 */
package comm.cchong.Measure.vision;

import android.view.View;

/**
 * The action bar's share button.
 */
class ShareNavListener implements View.OnClickListener {
	final VisionColorGameResultActivity activity;

	ShareNavListener(VisionColorGameResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.gotoShareApp();
	}
}
