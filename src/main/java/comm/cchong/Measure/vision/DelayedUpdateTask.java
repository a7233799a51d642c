package comm.cchong.Measure.vision;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.Common.BaseActivity.BasePageActivity;

/**
 * Asks the open pages to refresh, so they show the new result.
 */
class DelayedUpdateTask implements Runnable {
	final VisionColorGameResultActivity activity;

	DelayedUpdateTask(VisionColorGameResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		BasePageActivity.requestAllFragmentUpdate(BloodApp.getInstance().getApplicationContext());
	}
}
