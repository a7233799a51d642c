/*
 * Runs when a nickname change request succeeds: it shows the new name on MyTaskActivity and stores
 * it on the app's CCUser.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Context;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Network.BaseOperationListener;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.Data.Model.CCUser;

class NicknameUpdateCallback extends BaseOperationListener {
	final MyTaskActivity activity;
	final String nickname;

	NicknameUpdateCallback(MyTaskActivity myTaskActivity, Context c, String nick) {
		super(c);
		this.activity = myTaskActivity;
		nickname = nick;
	}
	@Override
	public void operationExecutedSuccess(Operation op,
			OperationResult result) {
		// The nickname from the constructor is shown, not a value read back from the reply.
		activity.nameView.setText(nickname);
		
		// The user is read, changed and written back through setCCUser, not only changed in place.
		CCUser u = BloodApp.getInstance().getCCUser();
		u.Nickname = nickname;
		BloodApp.getInstance().setCCUser(u);
		// The change may have earned coins: the balance and the tasks are fetched again.
		activity.loadTasks();
	}
}
