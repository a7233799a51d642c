/*
 * Click handler that delegates to MyTaskActivity.gotoShareApp.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.view.View;

class ShareAppClickListener implements View.OnClickListener {

	final MyTaskActivity activity;
	
	ShareAppClickListener(MyTaskActivity act) {
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		activity.gotoShareApp();
	}

}
