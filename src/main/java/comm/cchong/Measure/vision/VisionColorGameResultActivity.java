/*
 * Shows the result of the colour game for the score passed in the launching Intent's "value" extra
 * (0 when absent). The score is turned into a percentage sentence. The screen also offers a
 * once-a-day coin claim keyed "visonColorGameCoin", a share dialog that depends on the app's share
 * mode, and links to the history chart and the exercise screen. onContinueCreate binds the views
 * and fills them. onResume asks for an ad banner and schedules a spacer-height adjustment, which
 * needs the result and share sections to have been laid out first.
 */
package comm.cchong.Measure.vision;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import comm.cchong.BBS.BbsUserNames;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.BloodAssistant.network.OperationSender;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Common.Utility.ScreenHelper;
import comm.cchong.Common.Utility.SNSUtils.CChongShareDialog;
import comm.cchong.Common.Utility.SNSUtils.CChongShareDialogEn;
import comm.cchong.Common.Utility.SNSUtils.WeiboShareListener;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.Data.Model.CCUser;
import comm.cchong.DataRecorder.MPChart.HistoryBarChartActivity;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HealthPlan.vision.VisionExeHistory;
import comm.cchong.HeartRatePro.R;
import comm.cchong.MainPage.UrlRequest;
import comm.cchong.PersonCenter.api.coin.CoinGainRequest;

import java.net.URLEncoder;
import java.util.Locale;

public class VisionColorGameResultActivity extends CCSupportNetworkActivity {
	private TextView mBpmText;
	private TextView mResultTxt;
	private View mTakeBtn;
	private TextView mCoinTxt;
	private View mLyShare;
	private View mLyResult;
	private View mLyIdle;
	/**
	 * Score read once from the Intent in onContinueCreate; the result text and both share texts
	 * are built from it.
	 */
	private int mScore = 0;

	WebImageView mWebImage;
	/**
	 * One listener instance is handed to the Weibo share platform each time the Chinese share
	 * dialog is built.
	 */
	private WeiboShareListener callback = new ShareResultCallback(this);

	/**
	 * Picks the Chinese or English ad action by app language and sends the request without
	 * blocking; the ad image stays hidden from onContinueCreate.
	 */
	private void getADInfo() {
		String strUrl;
		if (BloodApp.getInstance().isLanguageCN()) {
			strUrl = "http://www.health-api.example/api/do_banner.php?type=visonSeruo&Action=getCheckAd";
		} else {
			strUrl = "http://www.health-api.example/api/do_banner.php?type=visonSeruo&Action=getCheckAd_en";
		}

		UrlRequest req = new UrlRequest(strUrl, new AdInfoListener(this));
		OperationSender op = new OperationSender(VisionColorGameResultActivity.this);
		op.sendOperation(req);
	}

	private String getShortResultTxt(int score) {
		return getStrByScore(score);
	}

	/**
	 * Maps a score to a percentage on a curve centred at 25, which gives exactly 50. Above 25 it
	 * rises toward 100 and is capped at 99.9: s=30 gives 100*(0.5*(1-0.85^5)+0.5) ≈ 77.8. Below 25
	 * it falls toward 0: s=20 gives 0.8^5*50 ≈ 16.4.
	 */
	private String getStrByScore(int s) {
		float p = 99.9f;

		if (s > 25) {
			p = 100 * (0.5f * (1 - (float) Math.pow(0.85, s - 25)) + 0.5f);
			if (p > 99.9f) {
				p = 99.9f;
			}
		} else {
			p = (float) Math.pow(0.8, 25 - s) * 0.5f * 100;
		}

		String text = "";
		// A format failure from the localised string yields an empty text instead of an exception.
		try {
			text = String.format(Locale.getDefault(), getString(R.string.cc_measure_vision_color_game_result), s, p);
		} catch (Exception e) {

		}
		return text;
	}

	final void gotoResultHistory() {
		NV.o(this, HistoryBarChartActivity.class, "type",
				"visonColorGame", "type_name", this.getString(R.string.cc_measure_vision_tab_5));
	}

	final void gotoResultTrend() {
		Intent i = new Intent(this, VisionExeHistory.class);

		startActivity(i);
	}

	@Override
	protected void onResume() {
		super.onResume();
		resetLayout();
		getADInfo();
	}

	/**
	 * Runs the resize 10 ms later on the current thread's Handler; before layout, the views'
	 * getHeight values are still 0.
	 */
	final void resetLayout() {
		new Handler().postDelayed(
				new ResetLayoutTask(this), 10);
	}

	final void resetLayoutProc() {
		// 状态栏
		int StatusbarHeight;
		// ActionBar高度
		int ActionbarHeight = getResources().getDimensionPixelSize(R.dimen.actionbar_height);
		// 左右边距
		int MarginH = getResources().getDimensionPixelSize(R.dimen.margin10);

		// Fills in the shared screen size and density when the helper has none yet; if reading the
		// display throws, the resolution is stored as 0 by 0.
		if (ScreenHelper.getInstance(this).getScreenWidth() == 0) {
			try {
				Display display = getWindowManager().getDefaultDisplay();
				int height = display.getHeight();
				int width = display.getWidth();
				DisplayMetrics d = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(d);
				ScreenHelper.getInstance(getApplicationContext()).setScreenResolution(height, width);
				ScreenHelper.getInstance(getApplicationContext()).setScreenDensity(d.density);
			} catch (Exception e) {
				ScreenHelper.getInstance(getApplicationContext()).setScreenResolution(0, 0);
			}
		}
		Rect r = new Rect();
		// The top of the visible window frame is the status bar height.
		getWindow().getDecorView().getWindowVisibleDisplayFrame(r);// 获取状态栏高度
		StatusbarHeight = r.top;

		int nHeight = ScreenHelper.getInstance(this).getScreenHeight();
		// Grows the spacer to fill the space under the bars that the result and share sections
		// leave free, so the share block sits at the bottom. Example: 1920 - 144 - 72 = 1704 >
		// 1000 + 400, so the spacer becomes 304. Otherwise it shrinks to one margin10.
		if ((nHeight - ActionbarHeight - StatusbarHeight) >
				(mLyResult.getHeight() + mLyShare.getHeight())) {
			ViewGroup.LayoutParams lp = mLyIdle.getLayoutParams();
			lp.height = (nHeight - ActionbarHeight - StatusbarHeight)
					- mLyResult.getHeight() - mLyShare.getHeight();

			mLyIdle.setLayoutParams(lp);
		} else {
			ViewGroup.LayoutParams lp = mLyIdle.getLayoutParams();
			lp.height = MarginH;
			mLyIdle.setLayoutParams(lp);
		}
	}

	/**
	 * Sends a blocking claim for 1 coin with the logged-in user's credentials and current coin
	 * count, while a progress message is shown. The key must match the one updateCoinState checks.
	 */
	final void takeCoin() {
		CoinTakeListener coinListener = new CoinTakeListener(this, this);

		CCUser loginUser = BloodApp.getInstance().getCCUser();
		CoinGainRequest req = new CoinGainRequest(loginUser.Username,
				loginUser.Password,
				"1", loginUser.Coin, "visonColorGameCoin",
				coinListener);
		new OperationSender(this).
				sendBlockOperation(VisionColorGameResultActivity.this, req,
						getString(R.string.stepcounter_taking_coin));
	}

	/**
	 * Hides the claim button once today's gain is recorded for this game's key; otherwise it shows
	 * the button and the task-done text.
	 */
	final void updateCoinState() {
		if (CoinGainChecker.hasGainCoinToday(this, "visonColorGameCoin")) {
			mTakeBtn.setVisibility(View.GONE);
			mCoinTxt.setText(getResources().getString(
					R.string.cc_measure_check_you_had_gained_today));
		} else {
			mTakeBtn.setVisibility(View.VISIBLE);
			mCoinTxt.setText(getResources().getString(
					R.string.cc_measure_check_task_had_done));
		}
	}

	/**
	 * The Chinese branch builds one share page URL carrying the URL-encoded result text, display
	 * name and photo, and gives it to every platform. The other branch shares plain text.
	 */
	protected void gotoShareApp() {
		if (BloodApp.getInstance().isUseSBShare()) {
			CChongShareDialog wxDlg = new CChongShareDialog();
			wxDlg.setData(this);
			wxDlg.setDauTitle("分享色彩识别度");

			String strShort = getShortResultTxt(mScore) + ";" +
					"小伙伴们也用手机测测吧~;" +
					" #体检宝-测血压视力心率情绪#";

			// The single-argument URLEncoder.encode uses the platform default charset.
			String strUrl = "http://www.health-api.example/share.php?content=" +
					URLEncoder.encode(strShort);

			strUrl += "&username=";
			CCUser loginUser = BloodApp.getInstance().getCCUser();

			strUrl += URLEncoder.encode(
					BbsUserNames.getDisplayName(
							loginUser.Username,
							loginUser.Nickname));
			strUrl += "&userphoto=";
			strUrl += URLEncoder.encode(CCUser.getUsablePhoto(loginUser.Photo));

			wxDlg.setWeixinPlatform("手机可以测量色彩识别度了, 小伙伴们也用手机测测吧", strShort,
					getResources().getString(R.string.cc_share_default_image),
					strUrl);

			wxDlg.setFriendsPlatform(strShort, strShort,
					getResources().getString(R.string.cc_share_default_image),
					strUrl);

			wxDlg.setWeiboPlatform(strShort,
					getResources().getString(R.string.cc_share_default_image),
					callback);

			wxDlg.setQZonePlatform("手机可以测量色彩识别度了, 小伙伴们也用手机测测吧", strShort,
					getResources().getString(R.string.cc_share_default_image),
					strUrl,
					getResources().getString(R.string.cc_share_default_image));
			wxDlg.setQQPlatform(
					"手机可以测量色彩识别度了, 小伙伴们也用手机测测吧", strShort,
					getResources().getString(R.string.cc_share_default_image),
					strUrl,
					getResources().getString(R.string.cc_share_default_image));

			showDialog(wxDlg, "DAUshare");
		} else {

			String Subject = getString(R.string.cc_measure_result_share_try);
			String shareTxt = getShortResultTxt(mScore) + "\n" + Subject;
			shareTxt += "\n #VitalsTracker# @VitalsTrackerApp" + "\r\n";
			// Snapshot taken before the download link is appended; the dialog gets the short text
			// and the full text with the link separately.
			String shareContent = shareTxt;
			shareTxt += this.getString(R.string.cc_measure_result_share_download_link);
			shareTxt += "http://www.app-share.example/share_en.php";
			String title = this.getString(R.string.share) + " "
					+ this.getString(R.string.cc_measure_vision_tab_5);

			CChongShareDialogEn wxDlg = new CChongShareDialogEn();
			wxDlg.setData(this);
			wxDlg.setDauInfo(title, shareContent, shareTxt);
			// Lists the installed apps that accept a plain-text ACTION_SEND, for the English
			// dialog to offer.
			Intent textIntent = new Intent(Intent.ACTION_SEND);
			textIntent.setType("text/plain");
			wxDlg.setResolveData(getPackageManager()
					.queryIntentActivities(textIntent, 0));

			showDialog(wxDlg, "DAUshare");
		}
	}

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);

		setContentView(R.layout.activity_result_vision_color_game);

		setTitle(getResources().getString(
				R.string.cc_measure_vision_tab_5));
		getCCSupportActionBar().setNaviBtn(
				getResources().getString(R.string.share), new ShareNavListener(this));

		findViewById(R.id.result_history).setOnClickListener(new HistoryClickListener(this));
		findViewById(R.id.result_trend).setOnClickListener(new TrendClickListener(this));

		// Missing extra means a score of 0, which getStrByScore turns into 0.8^25*50 ≈ 0.19.
		mScore = getIntent().getIntExtra("value", 0);

		mBpmText = (TextView) findViewById(R.id.bmp_info);
		mResultTxt = (TextView) findViewById(R.id.result_txt);

		mTakeBtn = findViewById(R.id.coin_gain);
		mCoinTxt = (TextView) findViewById(R.id.coin_info);

		mLyResult = findViewById(R.id.ly_result);
		mLyIdle = findViewById(R.id.ly_idle);
		mLyShare = findViewById(R.id.ly_share);

		mWebImage = (WebImageView) findViewById(R.id.image_ad);
		mWebImage.setVisibility(View.GONE);

		mBpmText.setText(mScore + "");
		mResultTxt.setText(getStrByScore(mScore));

		mTakeBtn.setOnClickListener(new TakeCoinClickListener(this));
		findViewById(R.id.goto_doex).setOnClickListener(new GotoExeClickListener(this));

		updateCoinState();
		// Runs a further update 1.5 s after creation on the main looper.
		new android.os.Handler(getMainLooper()).postDelayed(
				new DelayedUpdateTask(this), 1500);
	}
}
