package comm.cchong.Measure;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.HeartRatePro.R;
import comm.cchong.PersonCenter.api.coin.CoinGainResult;

/**
 * The reply to the fast check's coin request: the new balance is kept with the user and the final
 * page shows that today's coins are taken; a refusal shows the server's reason.
 */
class FastCoinCallback implements OperationCallback {
	private final FastMeasureResultFragment fragment;

	FastCoinCallback(FastMeasureResultFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void operationExecutedSuccess(Operation operation, OperationResult result) {
		CoinGainResult gain = (CoinGainResult) result.getData();
		if ("ok".equals(gain.status)) {
			BloodApp.getInstance().getCCUser().Coin = "" + gain.coin;
			fragment.showToast(fragment.getString(R.string.cc_measure_fast_coin_taken, gain.coin));
		} else {
			fragment.showToast(gain.msg);
		}
		if (fragment.getActivity() != null) {
			fragment.updateCoinState();
		}
	}

	@Override
	public void operationExecutedFailed(Operation operation, Exception error) {
		fragment.showToast(fragment.getString(R.string.cc_measure_fast_coin_failed));
	}
}
