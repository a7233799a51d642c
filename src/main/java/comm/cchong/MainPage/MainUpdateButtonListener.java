package comm.cchong.MainPage;

import android.content.DialogInterface;

import comm.cchong.Common.Utility.MarketUtil;

/**
 * The upgrade prompt's buttons: 0 opens the app's page in the store, any other closes the prompt.
 */
class MainUpdateButtonListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	MainUpdateButtonListener(MainUpdateListener listener) {
		this(listener.activity);
	}

	MainUpdateButtonListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			MarketUtil.openAppInMarket(activity);
		}
		dialog.dismiss();
	}
}
