package comm.cchong.BloodAssistant.net;

import comm.cchong.BloodAssistant.Modules.CoinModule.CoinTask;

/**
 * What an Operation's reply was parsed into.
 */
public class OperationResult {
	private Object mData;
	private CoinTask mCoinTask;

	public OperationResult(Object data) {
		mData = data;
	}

	public Object getData() {
		return mData;
	}

	/** The coin task that the request finished: the reply's "gold_task", or null. */
	public CoinTask getCoinTask() {
		return mCoinTask;
	}

	public void setCoinTask(CoinTask coinTask) {
		mCoinTask = coinTask;
	}
}
