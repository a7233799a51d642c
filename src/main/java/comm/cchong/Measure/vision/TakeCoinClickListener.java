package comm.cchong.Measure.vision;

import android.view.View;

/**
 * Asks for today's coin of the colour game.
 */
class TakeCoinClickListener implements View.OnClickListener {
	final VisionColorGameResultActivity activity;

	TakeCoinClickListener(VisionColorGameResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.takeCoin();
	}
}
