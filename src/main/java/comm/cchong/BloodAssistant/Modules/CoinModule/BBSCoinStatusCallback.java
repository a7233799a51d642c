/*
 * Receives the reply to a forum coin-status query and passes its three posting flags to
 * MyTaskActivity.setBBSCoinStatus.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;

class BBSCoinStatusCallback implements OperationCallback {
	final MyTaskActivity activity;

	BBSCoinStatusCallback(MyTaskActivity myTaskActivity) {
		activity = myTaskActivity;
	}

	@Override
	public void operationExecutedSuccess(Operation op,
			OperationResult result) {
		// The reply data is cast to BBSCoinStatusResult; null data or data of another type throws,
		// and the exception is only printed, so the activity keeps its earlier state.
		try {
			BBSCoinStatusResult bbsCoinStatus = (BBSCoinStatusResult)result.getData();
			activity.setBBSCoinStatus(bbsCoinStatus.hasTopic, bbsCoinStatus.hasReply, bbsCoinStatus.hasComment);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void operationExecutedFailed(Operation op,
			Exception exception) {
		
	}
}
