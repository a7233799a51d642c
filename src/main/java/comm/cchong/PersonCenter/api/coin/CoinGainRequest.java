package comm.cchong.PersonCenter.api.coin;

import android.content.Context;
import android.text.TextUtils;

import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.BloodAssistant.net.FormRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;

/**
 * Takes the coins of a finished measure: "num" coins for the task key (or for each of several keys
 * joined by commas), once a day per key. When the server grants them, each key is recorded as
 * gained today, so hasGainCoinToday tells it.
 */
public class CoinGainRequest extends FormRequest {
	private final String mUsername;
	private final String mPassword;
	private final String mNum;
	private final String mCoin;
	private final String mKey;

	public CoinGainRequest(String username, String password, String num, String coin, String key, OperationCallback callback) {
		super(callback);
		mUsername = username;
		mPassword = password;
		mNum = num;
		mCoin = coin;
		mKey = key;
	}

	@Override
	public String buildUrlQuery() {
		return "/api/do_coin.php?Action=gainCoin";
	}

	@Override
	protected String[] getPostData() {
		return new String[]{"username", mUsername, "password", mPassword, "num", mNum, "coin", mCoin, "key", mKey};
	}

	@Override
	protected OperationResult parseResponseString(Context context, String response) {
		CoinGainResult result = (CoinGainResult) new CoinGainResult().fromJSONString(response);
		if ("ok".equals(result.status)) {
			for (String key : TextUtils.split(mKey, ",")) {
				CoinGainChecker.writeData(context, key, mNum);
			}
		}
		return new OperationResult(result);
	}
}
