package comm.cchong.BloodAssistant.Modules.CoinModule;

import comm.cchong.BloodAssistant.Network.BaseOperationListener;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationResult;

/**
 * Shows the gift list and the balance that the list or an exchange returns.
 */
class ExchangeListCallback extends BaseOperationListener {
	final CoinExchangeActivity activity;

	ExchangeListCallback(CoinExchangeActivity act) {
		super(act);
		activity = act;
	}

	@Override
	public void operationExecutedSuccess(Operation op, OperationResult result) {
		activity.setExchangeList((ExchangeListResult) result.getData());
	}
}
