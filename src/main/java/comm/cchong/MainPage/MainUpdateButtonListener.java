package comm.cchong.MainPage;

import android.content.DialogInterface;

import comm.cchong.Common.Utility.MarketUtil;

/**
 * The upgrade prompt's buttons: 0 opens the app's page in the store, any other closes the prompt.
 */
class MainUpdateButtonListener implements DialogInterface.OnClickListener {
	final MainUpdateListener listener;

	MainUpdateButtonListener(MainUpdateListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			MarketUtil.openAppInMarket(listener.activity);
		}
		dialog.dismiss();
	}
}
