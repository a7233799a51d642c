/*
 * Reads the hosting FastMeasureActivity's result fields and score to fill in the result list and
 * the points, and sets up three share targets with the same text and link. The coin button sends a
 * CoinGainRequest for the coin keys of results not yet rewarded today. FastCoinCallback handles
 * the reply and calls updateCoinState again to refresh the button. The host must be
 * FastMeasureActivity, since the methods cast getActivity() to it.
 */
package comm.cchong.Measure;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.network.OperationSender;
import comm.cchong.Common.BaseFragment.CCCheckFragment;
import comm.cchong.Common.Utility.SNSUtils.ShareTarget;
import comm.cchong.Common.Utility.SNSUtils.WeiboShare;
import comm.cchong.Common.Utility.SNSUtils.WeiboShareListener;
import comm.cchong.Common.Utility.SNSUtils.WeixinPlatform;
import comm.cchong.Data.Model.CCUser;
import comm.cchong.HeartRatePro.R;
import comm.cchong.PersonCenter.api.coin.CoinGainRequest;

/**
 * The fast check's final page: the results of the steps, the points earned, sharing them, and
 * taking the points as coins.
 */
public class FastMeasureResultFragment extends CCCheckFragment {
	/**
	 * Same order as the value arrays in getResultText and getCoinKeys: entry i here belongs to
	 * value i there, so reordering one means reordering all three.
	 */
	static final String[] COIN_KEYS = {"bloodPressureCoin", "heartRateCoin", "visionSemangCoin", "visonSeruoCoin",
			"listenCoin", "oxygenCoin", "xinliKangyaCoin", "xinliYiyuCoin", "xinliZibiCoin", "lungsBreathCoin"};

	ShareTarget mWeixinPlatform;
	ShareTarget mFriendsPlatform;
	ShareTarget mWeiboPlatform;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_fast_measure_result, container, false);
		initView(root);
		FastMeasureActivity activity = (FastMeasureActivity) getActivity();
		((TextView) root.findViewById(R.id.fast_result_list)).setText(getResultText(activity));
		((TextView) root.findViewById(R.id.fast_result_score)).setText("" + activity.mScoreValue);
		String shareText = getString(R.string.cc_measure_fast_share, activity.mScoreValue);
		String url = getString(R.string.cc_share_default_url_share_cn);
		String image = getString(R.string.cc_share_default_image);
		mWeixinPlatform = new WeixinPlatform(getActivity(), getString(R.string.cc_measure_fast_check), shareText, image, url);
		// The moments target gets the share text where the chat target gets the check's title, and
		// an empty second text.
		mFriendsPlatform = new WeixinPlatform(getActivity(), shareText, "", image, url);
		mWeiboPlatform = new WeiboShare(getActivity(), shareText + " " + url, image, new WeiboShareListener() {
			@Override
			public void onWeiboShareOK() {
				showToast(getString(R.string.share_success));
			}

			@Override
			public void onWeiboShareFailed(String reason) {
				showToast(getString(R.string.share_failed));
			}
		});
		root.findViewById(R.id.fast_result_weixin).setOnClickListener(new WeixinShareClickListener(this));
		root.findViewById(R.id.fast_result_friends).setOnClickListener(new FriendsShareClickListener(this));
		root.findViewById(R.id.fast_result_weibo).setOnClickListener(new WeiboShareClickListener(this));
		root.findViewById(R.id.fast_result_coin).setOnClickListener(new TakeCoinClickListener(this));
		updateCoinState();
		return root;
	}

	private String getResultText(FastMeasureActivity a) {
		String[] names = getResources().getStringArray(R.array.cc_fast_measure_results);
		String[] values = {a.mBloodPressureStr, a.mHeartRateStr, a.mVisionSemangStr, a.mVisionSeruoStr, a.mListenStr,
				a.mOxygenStr, a.mXinliKangyaStr, a.mXinliYiyuStr, a.mXinliZibiStr, a.mLungsBreathStr};
		StringBuilder text = new StringBuilder();
		// Loops over the names, so values must have at least as many entries as
		// cc_fast_measure_results.
		for (int i = 0; i < names.length; i++) {
			text.append(names[i]).append(": ").append(TextUtils.isEmpty(values[i]) ? "-" : values[i]).append('\n');
		}
		return text.toString();
	}

	/** The coin keys of today's new results, joined by commas. */
	String getCoinKeys() {
		FastMeasureActivity a = (FastMeasureActivity) getActivity();
		String[] values = {a.mBloodPressureStr, a.mHeartRateStr, a.mVisionSemangStr, a.mVisionSeruoStr, a.mListenStr,
				a.mOxygenStr, a.mXinliKangyaStr, a.mXinliYiyuStr, a.mXinliZibiStr, a.mLungsBreathStr};
		StringBuilder keys = new StringBuilder();
		for (int i = 0; i < COIN_KEYS.length; i++) {
			// A key is left out if its step gave no result or its coin was already taken today.
			// Example: blood pressure and heart rate done, heart rate already rewarded today,
			// gives "bloodPressureCoin".
			if (!TextUtils.isEmpty(values[i]) && !a.hasCheckToday(COIN_KEYS[i])) {
				keys.append(keys.length() > 0 ? "," : "").append(COIN_KEYS[i]);
			}
		}
		return keys.toString();
	}

	void updateCoinState() {
		// Enabled only with points above 0 and at least one key, which keeps takeCoin from
		// dividing by a key count of zero.
		boolean canTake = ((FastMeasureActivity) getActivity()).mScoreValue > 0 && getCoinKeys().length() > 0;
		getView(R.id.fast_result_coin).setEnabled(canTake);
		((TextView) getView(R.id.fast_result_coin_info)).setText(getString(canTake
				? R.string.cc_measure_check_task_had_done : R.string.cc_measure_check_you_had_gained_today));
	}

	private View getView(int id) {
		return findViewById(id);
	}

	/**
	 * A null target is passed over without sharing.
	 */
	void checkAndShare(ShareTarget target) {
		if (target != null) {
			target.share();
		}
	}

	void takeCoin() {
		CCUser user = BloodApp.getInstance().getCCUser();
		// The keys are read again here, so a result rewarded since the page opened is not
		// requested a second time.
		String keys = getCoinKeys();
		// The points are shared out over the keys, as the server grants "num" for each key.
		String num = "" + ((FastMeasureActivity) getActivity()).mScoreValue / TextUtils.split(keys, ",").length;
		// With 25 points and two keys, num is "12": the division above rounds down and the
		// remainder is dropped.
		CoinGainRequest request = new CoinGainRequest(user.Username, user.Password, num, user.Coin, keys, new FastCoinCallback(this));
		// The taking-coin text is handed to sendBlockOperation along with the request;
		// FastCoinCallback receives the reply.
		new OperationSender(getActivity()).sendBlockOperation(getActivity(), request, getString(R.string.stepcounter_taking_coin));
	}
}
