/*
 * Passes a successful reply to MyTaskActivity.setCoinInfo as a CoinTaskList. Because of the cast,
 * the request sent with this callback must return that type, or the cast throws.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import comm.cchong.BloodAssistant.Network.BaseOperationListener;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationResult;

/**
 * Shows the coin balance and today's tasks on MyTaskActivity.
 */
class CoinInfoCallback extends BaseOperationListener {
	final MyTaskActivity activity;

	CoinInfoCallback(MyTaskActivity act) {
		super(act);
		activity = act;
	}

	@Override
	public void operationExecutedSuccess(Operation op, OperationResult result) {
		activity.setCoinInfo((CoinTaskList) result.getData());
	}
}
