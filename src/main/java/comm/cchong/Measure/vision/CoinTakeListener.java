package comm.cchong.Measure.vision;

import android.content.Context;

import comm.cchong.BloodAssistant.Network.BaseOperationListener;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationResult;

/**
 * Once the coin request is answered, the coin area shows whether today's coin is taken; a failure
 * shows the network error.
 */
class CoinTakeListener extends BaseOperationListener {
	final VisionColorGameResultActivity activity;

	CoinTakeListener(VisionColorGameResultActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void operationExecutedSuccess(Operation operation, OperationResult result) {
		activity.updateCoinState();
	}
}
