/*
 * Applies a message-status response to the given user. On "success" it calls
 * activity.updateMsgStatus(user), then sets bHasNewMsg true. Otherwise it sets bHasNewMsg false
 * without calling the activity. In both cases the user is stored app-wide again.
 */
package comm.cchong.MainPage;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.Data.Model.CCUser;
import comm.cchong.PersonCenter.Message.MsgStatusResult;

class MainNewMsgListener implements OperationCallback {
	final MainActivity activity;
	final CCUser user;

	MainNewMsgListener(MainActivity activity, CCUser user) {
		this.activity = activity;
		this.user = user;
	}

	@Override
	public void operationExecutedFailed(Operation operation, Exception error) {
		
	}

	@Override
	public void operationExecutedSuccess(Operation operation, OperationResult result) {
		try {
			MsgStatusResult msgResult = (MsgStatusResult) result.getData();
			if ("success".equals(msgResult.status)){
				// This call runs before bHasNewMsg is set, so it sees the user's previous flag
				// value.
				this.activity.updateMsgStatus(user);
				
				user.bHasNewMsg = true;
				BloodApp.getInstance().setCCUser(user);				
				return;
			} else {
				user.bHasNewMsg = false;
				BloodApp.getInstance().setCCUser(user);				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
