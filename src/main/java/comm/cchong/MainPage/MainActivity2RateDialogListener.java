/*
 * Answers the rating dialog. Index 0 opens the app's market page and records a rating with
 * AppRater; any other index records a cancel.
 */
package comm.cchong.MainPage;

import android.content.DialogInterface;

import comm.cchong.BloodAssistant.Rating.AppRater;
import comm.cchong.Common.Utility.MarketUtil;

class MainActivity2RateDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	MainActivity2RateDialogListener(MainActivity activity) {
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
