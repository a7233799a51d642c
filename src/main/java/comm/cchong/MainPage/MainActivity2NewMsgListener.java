/*
 * Applies a message-status response to MainActivity's tab bar and to the given user. A "success"
 * status shows the new-message mark and sets bHasNewMsg true. Any other status hides the mark and
 * sets bHasNewMsg false. In both cases the user is stored again as the app's current user.
 */
package comm.cchong.MainPage;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.Data.Model.CCUser;
import comm.cchong.PersonCenter.Message.MsgStatusResult;

class MainActivity2NewMsgListener implements OperationCallback {
	final MainActivity activity;
	final CCUser user;

	MainActivity2NewMsgListener(MainActivity activity, CCUser user) {
		this.activity = activity;
		this.user = user;
	}

	@Override
	public void operationExecutedFailed(Operation operation, Exception error) {
		
	}

	@Override
	public void operationExecutedSuccess(Operation operation, OperationResult result) {
		// If the cast fails or the data is null, the exception is printed and neither the tab bar
		// nor the user changes.
		try {
			MsgStatusResult msgResult = (MsgStatusResult) result.getData();
			if ("success".equals(msgResult.status)){
				activity.mTabBar.showNewMsg();
				
				user.bHasNewMsg = true;
				BloodApp.getInstance().setCCUser(user);				
				return;
			} else {
				activity.mTabBar.hideNewMsg();
				
				user.bHasNewMsg = false;
				BloodApp.getInstance().setCCUser(user);				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
