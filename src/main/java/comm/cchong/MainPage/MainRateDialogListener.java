/*
 * Handles the rating dialog's answer. Index 0 opens the market page and marks the app rated
 * through AppRater; any other index cancels.
 */
package comm.cchong.MainPage;

import android.content.DialogInterface;

import comm.cchong.BloodAssistant.Rating.AppRater;
import comm.cchong.Common.Utility.MarketUtil;

class MainRateDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	MainRateDialogListener(MainActivity activity) {
		this.activity = activity;
	}


	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			MarketUtil.openAppInMarket(this.activity);
			AppRater.rated(this.activity.getApplicationContext());
		} else {
			AppRater.cancel(this.activity.getApplicationContext());
		}		
	}

}
