/*
 * Runs when a photo change request succeeds: it loads the new photo into photoView, records the
 * file name on the app's CCUser and reloads the tasks.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Context;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Network.BaseOperationListener;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.Data.Model.CCUser;

class PhotoUpdateCallback extends BaseOperationListener {

	final MyTaskActivity activity;
	
	final String photoName;
	
	PhotoUpdateCallback(MyTaskActivity act, Context c, String photo) {
		super(c);
		activity = act;
		photoName = photo;
	}
	
	@Override
	public void operationExecutedSuccess(Operation op,
			OperationResult result) {
		// The URL is plain concatenation with no separator added, so PHOTO_URL must end where the
		// file name begins.
		activity.photoView.setImageURL(MyTaskActivity.PHOTO_URL + photoName, activity);

		CCUser u = BloodApp.getInstance().getCCUser();
		// Only the bare file name is stored, not the full URL.
		u.Photo = photoName;
		BloodApp.getInstance().setCCUser(u);
		// The change may have earned coins: the balance and the tasks are fetched again.
		activity.loadTasks();
	}
}
