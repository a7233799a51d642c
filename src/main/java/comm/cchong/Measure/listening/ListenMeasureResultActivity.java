/*
 * Shows the outcome of a hearing-range test whose lowest and highest frequencies in Hz arrive as
 * intent extras, picks a verdict text from the highest value, and offers history and trend
 * screens, a once-a-day coin reward and a share dialog. onContinueCreate reads the extras, wires
 * the click handlers and fills the texts, then about 1.5 seconds later asks all page fragments to
 * update. onResume runs on every return to the screen: it re-sizes the filler view between the
 * result and share blocks and requests a banner. The share and verdict texts read mValueStart and
 * mValueEnd, which are set once in onContinueCreate.
 */
package comm.cchong.Measure.listening;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import comm.cchong.BBS.BbsUserNames;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.network.OperationSender;
import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.Common.BaseActivity.BasePageActivity;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Common.Utility.ScreenHelper;
import comm.cchong.Common.Utility.SNSUtils.CChongShareDialog;
import comm.cchong.Common.Utility.SNSUtils.CChongShareDialogEn;
import comm.cchong.Common.Utility.SNSUtils.ShareTarget;
import comm.cchong.Common.Utility.SNSUtils.WeiboShareListener;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.Data.Model.CCUser;
import comm.cchong.DataRecorder.MPChart.HistoryTwoBarChartActivity;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HealthPlan.listen.ListenExeHistory;
import comm.cchong.HeartRatePro.R;
import comm.cchong.MainPage.UrlRequest;
import comm.cchong.PersonCenter.api.coin.CoinGainRequest;

import java.net.URLEncoder;
import java.util.List;

public class ListenMeasureResultActivity extends CCSupportNetworkActivity {
	/**
	 * Both frequencies stay 0 when the intent lacks them, which getResultTxt maps to its lowest
	 * band.
	 */
	private int mValueStart = 0;
	private int mValueEnd = 0;
	/**
	 * Defaults to true, so the coin block is shown unless the caller passes showCoin=false.
	 */
	private boolean bShowCoinArea = true;

	private TextView mStartText, mEndText;
	private TextView mResultTxt;
	private View mTakeBtn;
	private TextView mCoinTxt;
	private View mCoinRect;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		setContentView(R.layout.activity_result_listen);
		setTitle(getResources().getString(R.string.cc_measure_listen_result_title));
		getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.share),
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						gotoShareApp();
					}
				});
		// Tapping anywhere on the result area closes the screen.
		findViewById(R.id.result_ly).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.result_history).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoResultHistory();
			}
		});
		findViewById(R.id.result_trend).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoResultTrend();
			}
		});

		// Extras are read by the keys valueStart, valueEnd and showCoin; a caller must use these
		// exact keys or the defaults apply.
		mValueStart = getIntent().getIntExtra("valueStart", 0);
		mValueEnd = getIntent().getIntExtra("valueEnd", 0);
		bShowCoinArea = getIntent().getBooleanExtra("showCoin", true);
		mStartText = (TextView) findViewById(R.id.bmp_info);
		mEndText = (TextView) findViewById(R.id.bmp_info2);
		mResultTxt = (TextView) findViewById(R.id.result_txt);
		mTakeBtn = findViewById(R.id.coin_gain);
		mCoinTxt = (TextView) findViewById(R.id.coin_info);
		mCoinRect = findViewById(R.id.coin_rect);

		if (bShowCoinArea) {
			mCoinRect.setVisibility(View.VISIBLE);
		} else {
			mCoinRect.setVisibility(View.GONE);
		}

		// These three views are stacked vertically; only mLyIdle's height is changed, in
		// resetLayoutProc, to fill the space left by the other two.
		mLyResult = findViewById(R.id.ly_result);
		mLyIdle = findViewById(R.id.ly_idle);
		mLyShare = findViewById(R.id.ly_share);

		mWebImage = (WebImageView) findViewById(R.id.image_ad);
		// The banner image starts hidden.
		mWebImage.setVisibility(View.GONE);

		// Concatenating with an empty string turns the int into its decimal text, e.g. 15000
		// becomes "15000".
		mStartText.setText("" + mValueStart);
		mEndText.setText("" + mValueEnd);
		mResultTxt.setText(getResultTxt(mValueEnd));

		mTakeBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				takeCoin();
			}
		});

		// Sets the coin button and text before any tap, from whether the listenCoin reward was
		// already taken today.
		updateCoinState();

		// try to update measure state
		Handler delayHandler = new Handler(getMainLooper());
		// Posted on the main looper with a 1500 ms delay, and passes the application context
		// rather than this activity.
		delayHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				BasePageActivity.requestAllFragmentUpdate(BloodApp.getInstance().getApplicationContext());
			}
		}, 1500);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Runs on each resume, so the filler height and the banner request are both redone every
		// time the screen comes back.
		resetLayout();

		getADInfo();
	}

	private View mLyResult;
	private View mLyIdle;
	private View mLyShare;
	WebImageView mWebImage;

	/**
	 * Posts the measurement 10 ms later instead of running it now, because getHeight returns 0 for
	 * views that have not been laid out yet.
	 */
	final void resetLayout() {
		Handler delayHandler = new Handler();
		delayHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				resetLayoutProc();
			}
		}, 10);
	}

	final void resetLayoutProc() {
		// get parameters
		int actionBarHeight = getResources().getDimensionPixelSize(R.dimen.actionbar_height); // actionbar高度
		int smallMargin = getResources().getDimensionPixelSize(R.dimen.margin10); // 10个dp

		// try to get screen resolution
		if (ScreenHelper.getInstance(this).getScreenWidth() == 0) {
			try {
			    @SuppressWarnings("deprecation")
				Display mDisplay = this.getWindowManager().getDefaultDisplay();
				int h = mDisplay.getHeight();
				int w = mDisplay.getWidth();
				
				DisplayMetrics dm = new DisplayMetrics();
				this.getWindowManager().getDefaultDisplay().getMetrics(dm);
				
				ScreenHelper.getInstance(getApplicationContext()).setScreenResolution(h, w);
				ScreenHelper.getInstance(getApplicationContext()).setScreenDensity(dm.density);
			} catch (Exception e) {
			    // 如果发生异常情况，则设置尺寸（0，0）
			    ScreenHelper.getInstance(getApplicationContext()).setScreenResolution(0, 0);
			}
		}

		// calc rect
		Rect tempRect = new Rect();
		this.getWindow().getDecorView().getWindowVisibleDisplayFrame(tempRect);
		// The top of the visible display frame is taken as the status bar height.
		int statusBarHeight = tempRect.top; // 状态栏高度
		int screenHeight = ScreenHelper.getInstance(this).getScreenHeight();

		// 调整试试
		if (screenHeight - actionBarHeight - statusBarHeight > mLyResult.getHeight() + mLyShare.getHeight()) {
			ViewGroup.LayoutParams params = mLyIdle.getLayoutParams();
			params.height = screenHeight - actionBarHeight - statusBarHeight
					- mLyResult.getHeight() - mLyShare.getHeight();
			mLyIdle.setLayoutParams(params);
		} else {
			ViewGroup.LayoutParams params = mLyIdle.getLayoutParams();
			params.height = smallMargin;
			mLyIdle.setLayoutParams(params);
		}
	}

	/**
	 * Bands are checked from highest down and the first match wins: 16500 Hz meets 16000 but not
	 * 17000, so it gets the 16000 text; anything below 8000, including 0 and negatives, gets the
	 * 0000 text.
	 */
	private String getResultTxt(int freq) {
		if (freq >= 19000) {
			return getResources().getString(R.string.cc_measure_listen_result_19000);
		}
		if (freq >= 17000) {
			return getResources().getString(R.string.cc_measure_listen_result_17000);
		}
		if (freq >= 16000) {
			return getResources().getString(R.string.cc_measure_listen_result_16000);
		}
		if (freq >= 15000) {
			return getResources().getString(R.string.cc_measure_listen_result_15000);
		}
		if (freq >= 12000) {
			return getResources().getString(R.string.cc_measure_listen_result_12000);
		}
		if (freq >= 8000) {
			return getResources().getString(R.string.cc_measure_listen_result_8000);
		}
		return getResources().getString(R.string.cc_measure_listen_result_0000);
	}

	/**
	 * Same bands as getResultTxt, returning the shorter strings used inside share messages.
	 */
	private String getShortResultTxt(int freq) {
		if (freq >= 19000) {
			return getResources().getString(R.string.cc_measure_listen_result_19000_2);
		}
		if (freq >= 17000) {
			return getResources().getString(R.string.cc_measure_listen_result_17000_2);
		}
		if (freq >= 16000) {
			return getResources().getString(R.string.cc_measure_listen_result_16000_2);
		}
		if (freq >= 15000) {
			return getResources().getString(R.string.cc_measure_listen_result_15000_2);
		}
		if (freq >= 12000) {
			return getResources().getString(R.string.cc_measure_listen_result_12000_2);
		}
		if (freq >= 8000) {
			return getResources().getString(R.string.cc_measure_listen_result_8000_2);
		}
		return getResources().getString(R.string.cc_measure_listen_result_0000_2);
	}

	/**
	 * Handed only to the weibo-platform setter of the share dialog.
	 */
	private WeiboShareListener callback = new ShareResultListener(this);

	/**
	 * A null target shows the share-failed toast instead of sharing.
	 */
	private void checkAndShare(ShareTarget shareTarget) {
		if (shareTarget == null) {
			showToast(getString(R.string.share_failed));
		} else {
			shareTarget.share();
		}
	}

	/**
	 * isUseSBShare chooses between two dialogs: one gets per-platform titles, content and a share
	 * link built here, the other gets plain text plus the list of installed apps that accept text
	 * sharing.
	 */
	protected void gotoShareApp() {
		if ( BloodApp.getInstance().isUseSBShare()) {
			// use sb
			CChongShareDialog dialog = new CChongShareDialog();
	        dialog.setData(this);
	        dialog.setDauTitle("分享听力测试信息");
	        
		    String content = "我的听力范围是 "+mValueStart+"~"+mValueEnd+"Hz,"+getShortResultTxt(mValueEnd)+";"
		    		+ "小伙伴们也用手机测测吧~; #示例应用-测血压视力心率情绪#";
	        String title = "手机可以检查听力了!我的听力范围是 "+mValueStart+"~"+mValueEnd+"Hz";
	        // Content, display name and photo are each URL-encoded before being appended as query
	        // values, so spaces, separators and non-ASCII characters survive in the link; the
	        // one-argument encode uses the platform default charset.
	        String urlBase = "http://www.app-server.example/share.php?content="+URLEncoder.encode(content);
	        urlBase+="&username="; 
	        // A user object must be present here, since its Username, Nickname and Photo fields
	        // are read directly.
	        CCUser user = BloodApp.getInstance().getCCUser();
	        urlBase += URLEncoder.encode(BbsUserNames.getDisplayName(user.Username, user.Nickname));
	        urlBase += "&userphoto="; 
	        urlBase += URLEncoder.encode(CCUser.getUsablePhoto(user.Photo));
	        
	        dialog.setWeixinPlatform(title, content, getResources().getString(R.string.cc_share_default_image), urlBase);
	        dialog.setFriendsPlatform(content, content, getResources().getString(R.string.cc_share_default_image), urlBase);
	        dialog.setWeiboPlatform(content, getResources().getString(R.string.cc_share_default_image), callback);
	        dialog.setQZonePlatform(title, content,  getResources().getString(R.string.cc_share_default_image), urlBase, 
	        		getResources().getString(R.string.cc_share_default_image));
	        dialog.setQQPlatform(title, content,  getResources().getString(R.string.cc_share_default_image), urlBase, 
	        		getResources().getString(R.string.cc_share_default_image));
	        
	        showDialog(dialog, "DAUshare");
		} else {
			String text = getString(R.string.tab_bar_user_center) + " " +
				getShortResultTxt(mValueEnd) + ".\n" + getString(R.string.cc_measure_result_share_try);
			text += "\n #SampleTrackerApp# @SampleTracker\r\n";
			String fullText = text + getString(R.string.cc_measure_result_share_download_link)
					+ "http://www.share-site.example/share_en.php";
			
			String title = getString(R.string.share) + " " + getString(R.string.cc_measure_listen_result_title);
			
			CChongShareDialogEn dialog = new CChongShareDialogEn();
			dialog.setData(this);
			dialog.setDauInfo(title, text, fullText);
			
			Intent sIntent = new Intent(Intent.ACTION_SEND);
			sIntent.setType("text/plain");
			// Lists every activity that can handle a plain-text ACTION_SEND, for the dialog to
			// offer as targets.
			List<ResolveInfo> resolveInfo = getPackageManager().queryIntentActivities(sIntent, 0);
			dialog.setResolveData(resolveInfo);
			
			showDialog(dialog, "DAUshare");
		}
	}

	/**
	 * Uses the key listenCoin, the same key takeCoin sends with its request, so both refer to the
	 * same daily reward.
	 */
	final void updateCoinState() {
		if (CoinGainChecker.hasGainCoinToday(this, "listenCoin")) {
			mTakeBtn.setVisibility(View.GONE);
			mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_you_had_gained_today));
		} else {
			mTakeBtn.setVisibility(View.VISIBLE);
			mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_task_had_done));
		}
	}

	/**
	 * The request carries the user's name, password, the value "3", the current coin count and the
	 * listenCoin key; it goes through sendBlockOperation with the taking-coin message, and
	 * CoinGainListener receives this activity in both arguments.
	 */
	final void takeCoin() {
		CoinGainListener listener = new CoinGainListener(this, this);

		CCUser u = BloodApp.getInstance().getCCUser();
		CoinGainRequest request = new CoinGainRequest(u.Username, u.Password, "3", u.Coin,
				"listenCoin", listener);
		new OperationSender(this).sendBlockOperation(this, request, getString(R.string.stepcounter_taking_coin));
	}

	final void gotoResultTrend() {
		// The trend view opens ListenExeHistory with no extras.
		startActivity(new Intent(this, ListenExeHistory.class));

	}

	final void gotoResultHistory() {
		// Opens HistoryTwoBarChartActivity with the pairs type=listen, a type name and the low and
		// high labels.
		NV.o(this, HistoryTwoBarChartActivity.class,
				"type", "listen",
				"type_name", getResources().getString(R.string.cc_data_listen),
				"unit_left", getResources().getString(R.string.cc_low),
				"unit_right", getResources().getString(R.string.cc_high));
	}

	private void getADInfo() {
		// The banner request is tagged with type=listen and an Action value, and its response goes
		// to AdLoadListener; it uses sendOperation, not the blocking variant with a message that
		// takeCoin uses.
		String urlString = "http://www.app-server.example/api/do_banner.php?type=listen&Action=";
		if ( BloodApp.getInstance().isLanguageCN() ) {
			urlString += "getCheckAd_pro";
		} else {
			urlString += "getCheckAd_pro";
		}
		UrlRequest urlRequest = new UrlRequest(urlString, new AdLoadListener(this));
		OperationSender operationSender = new OperationSender(this);
		operationSender.sendOperation(urlRequest);
	}
}
