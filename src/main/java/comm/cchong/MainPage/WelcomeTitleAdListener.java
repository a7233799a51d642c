/*
 * Stores the TitleAd list from a successful response as the app's current list through BloodApp.
 * Failed calls and other statuses leave the stored list unchanged.
 */
package comm.cchong.MainPage;

import android.content.Context;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Network.BaseOperationListener;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.Data.Model.TitleAd;
import comm.cchong.Data.Model.TitleAdResult;

import java.util.ArrayList;

class WelcomeTitleAdListener extends BaseOperationListener {
	
	final WelcomeActivity activity;

	WelcomeTitleAdListener(WelcomeActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void operationExecutedFailed(Operation operation, Exception error) {
		
	}

	@Override
	public void operationExecutedSuccess(Operation operation, OperationResult result) {
		try {
			TitleAdResult titleAdResult = (TitleAdResult) result.getData();
			// The list is stored as returned, even if it is empty or null. Only a status other
			// than "success", a cast failure or null data skips the store.
			if ("success".equals(titleAdResult.status)){
				ArrayList<TitleAd> titleAds = titleAdResult.res;
				BloodApp.getInstance().setCCTitleAd(titleAds);
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


}
