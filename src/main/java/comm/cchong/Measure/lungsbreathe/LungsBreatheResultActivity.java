/*
 * Shows a lung-capacity value taken from the "rate" intent extra, with a text chosen by
 * BlowResultHelper, a bar animated to a width scaled from that value, an optional coin-reward area
 * and share, history and trend actions. onContinueCreate wires up views and listeners; every
 * onResume re-balances the spacer height after a short delay, requests an ad banner and, from API
 * 11, animates the bar. Sharing builds one of two dialogs depending on BloodApp's isUseSBShare
 * flag. Several steps go through objects built with this activity, such as ResetLayoutRunnable,
 * AnimationUpdateListener, CoinTakeCallback and DelayedUpdateRunnable.
 */
package comm.cchong.Measure.lungsbreathe;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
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
import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.BloodAssistant.network.OperationSender;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Common.Utility.ScreenHelper;
import comm.cchong.Common.Utility.SNSUtils.CChongShareDialog;
import comm.cchong.Common.Utility.SNSUtils.CChongShareDialogEn;
import comm.cchong.Common.Utility.SNSUtils.ShareTarget;
import comm.cchong.Common.Utility.SNSUtils.WeiboShareListener;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.Data.Model.CCUser;
import comm.cchong.DataRecorder.DataGrapActivity;
import comm.cchong.DataRecorder.MPChart.HistoryBarChartActivity;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HeartRatePro.R;
import comm.cchong.MainPage.UrlRequest;
import comm.cchong.PersonCenter.api.coin.CoinGainRequest;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LungsBreatheResultActivity extends CCSupportNetworkActivity {
    View mHeartView;
    WebImageView mWebImage;
    /**
     * Set from the "showCoin" extra, default true; false hides the coin area.
     */
    private boolean bShowCoinArea = true;
    private TextView mBpmText;
    private TextView mResultTxt;
    private View mTakeBtn;
    private TextView mCoinTxt;
    private View mCoinRect;

    /**
     * mLyResult, mLyIdle and mLyShare are the three sections whose heights resetLayoutProc
     * balances.
     */
    private View mLyResult;
    private View mLyIdle;
    private View mLyShare;

    private void checkAndShare(ShareTarget shareTarget) {
        // A null target shows the share-failed toast instead.
        if (null == shareTarget) {
            showToast(getString(R.string.share_failed));
        } else {
            shareTarget.share();
        }
    }

    private void getADInfo() {
        String url = "";
        if (BloodApp.getInstance().isLanguageCN()) {
            url = "http://www.app-server.example/api/do_banner.php?type=lungsBreath&Action=" + "getCheckAd_pro";
        } else {
            url = "http://www.app-server.example/api/do_banner.php?type=lungsBreath&Action=" + "getCheckAd_pro";
        }
        // AdInfoCallback receives the reply together with this activity.
        UrlRequest request = new UrlRequest(url, new AdInfoCallback(LungsBreatheResultActivity.this));
        OperationSender sender = new OperationSender(LungsBreatheResultActivity.this);
        sender.sendOperation(request);
    }

    private String getCurrentDate() {
        Date date = new Date();
        // Formats the current moment as year-month-day in the device's default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    final void gotoResultHistory() {
        NV.o(this, HistoryBarChartActivity.class, "type", "lungsBreath","type_name", getString(R.string.cc_data_lungsbreath));
    }

    final void gotoResultTrend() {
        // Opens DataGrapActivity with no extras.
        startActivity(new Intent(this, DataGrapActivity.class));
    }

    final void resetLayout() {
        // The Handler uses the calling thread's looper, which is the main thread when called from
        // onResume. View heights read by resetLayoutProc are 0 before layout, so the measurement
        // is deferred by 10 ms.
        Handler handler = new Handler();
        handler.postDelayed(new ResetLayoutRunnable(this), 10);
    }

    final void resetLayoutProc() {
        int titleHeight = getResources().getDimensionPixelSize(R.dimen.actionbar_height);
        int margin = getResources().getDimensionPixelSize(R.dimen.margin10);
        ScreenHelper screenHelper;
        // Screen size and density are filled in only while ScreenHelper's width is still 0; on
        // failure both dimensions are stored as 0.
        if (ScreenHelper.getInstance(this).getScreenWidth() == 0) {
            try {
                Display display = getWindowManager().getDefaultDisplay();
                int deviceHeight = display.getHeight();
                int deviceWidth = display.getWidth();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // Height is passed first, then width.
                ScreenHelper.getInstance(getApplicationContext()).setScreenResolution(deviceHeight, deviceWidth);
                ScreenHelper.getInstance(getApplicationContext()).setScreenDensity(displayMetrics.density);
            } catch (Exception e) {
                ScreenHelper.getInstance(getApplicationContext()).setScreenResolution(0, 0);
            }
        }
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible frame is taken as the status-bar height.
        int statusBarHeight = frame.top;

        screenHelper = ScreenHelper.getInstance(this);
        int realScreenHeight = screenHelper.getScreenHeight() - statusBarHeight;
        // The spacer takes whatever height is left under the status bar, title bar, result and
        // share sections. Example: screen 1920, status 60, title 144, result 1000, share 300
        // leaves 1920-60-144-1000-300 = 416. If nothing is left, it falls back to margin10.
        if (realScreenHeight - titleHeight > (mLyResult.getHeight() + mLyShare.getHeight())) {
            ViewGroup.LayoutParams params = mLyIdle.getLayoutParams();
            params.height = realScreenHeight - titleHeight - mLyResult.getHeight() - mLyShare.getHeight();
            mLyIdle.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = mLyIdle.getLayoutParams();
            params.height = margin;
            mLyIdle.setLayoutParams(params);
        }
    }

    final void takeCoin() {
        CoinTakeCallback action = new CoinTakeCallback(this, this);
        CCUser user = BloodApp.getInstance().getCCUser();
        // Carries the user's credentials and current coin count under the "lungsBreathCoin" key,
        // the same key updateCoinState checks.
        CoinGainRequest request = new CoinGainRequest(user.Username, user.Password, "3",
                user.Coin, "lungsBreathCoin", action);
        OperationSender sender = new OperationSender(this);
        // Blocking send that shows the taking-coin message while it runs.
        sender.sendBlockOperation(this, request, getString(R.string.stepcounter_taking_coin));
    }

    final void updateCoinState() {
        // A gain already recorded today under "lungsBreathCoin" hides the take button and swaps
        // the text.
        boolean hasGainedCoin = CoinGainChecker.hasGainCoinToday(this, "lungsBreathCoin");
        if (hasGainedCoin) {
            mTakeBtn.setVisibility(View.GONE);
            mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_you_had_gained_today));
        } else {
            mTakeBtn.setVisibility(View.VISIBLE);
            mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_task_had_done));
        }
    }

    /**
     * Passed only to setWeiboPlatform.
     */
    private WeiboShareListener callback = new ShareResultCallback(LungsBreatheResultActivity.this);
    /**
     * Replaced in onContinueCreate by the "rate" extra (default 0); it is displayed, picks the
     * result text, sets the bar width and goes into the share text.
     */
    private int capacity = 1000;
    protected void gotoShareApp() {
        // Both branches put capacity into the shared text; which dialog is built depends on
        // isUseSBShare.
        if (!BloodApp.getInstance().isUseSBShare()) {
            String shareContent = getString(R.string.cc_measure_result_share_my_fvc_is) + " " + capacity + ".\n" + 
                    getString(R.string.cc_measure_result_share_try) + "\n #PulseCheckApp# @PulseCheckApp\r\n";
            String link = getString(R.string.cc_measure_result_share_download_link) + "http://www.share-site.example/share_en.php";
            String mContent = shareContent + link;
            String mTitle = getString(R.string.share) + " " + getString(R.string.cc_measure_lungsbreath_result);

            CChongShareDialogEn mShareEvent = new CChongShareDialogEn();
            mShareEvent.setData(this);
            mShareEvent.setDauInfo(mTitle, shareContent, mContent);
            
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // Lists the activities that accept a plain-text ACTION_SEND, for the dialog to offer
            // as targets.
            List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(intent, 0);

            mShareEvent.setResolveData(resInfo);
            showDialog(mShareEvent, "DAUshare");
        }else{
            CChongShareDialog share = new CChongShareDialog();
            share.setData(this);
            share.setDauTitle("分享肺活量测试信息");
            
            String desc = "我的肺活量是 " + capacity + ";" + "小伙伴们也用手机测测吧~; #健康助手-测血压视力心率情绪#";
            String shortContent = "手机可以量肺活量了!我的肺活量是 " + capacity;
            
            // The description, display name and photo are each URL-encoded before they are
            // appended to the query string.
            String url = "http://www.app-server.example/share.php?content=" + URLEncoder.encode(desc);
            url += "&username=";
            CCUser user = BloodApp.getInstance().getCCUser();
            url += URLEncoder.encode(BbsUserNames.getDisplayName(user.Username,user.Nickname));
            url += "&userphoto=";
            url += URLEncoder.encode(CCUser.getUsablePhoto(user.Photo));
            
            // Every platform gets the same default image resource; shortContent and desc are split
            // differently per platform.
            share.setWeixinPlatform(shortContent, desc, getResources().getString(R.string.cc_share_default_image), url);
            share.setFriendsPlatform(desc, desc, getResources().getString(R.string.cc_share_default_image), url);
            share.setWeiboPlatform(desc, getResources().getString(R.string.cc_share_default_image), callback);
            share.setQZonePlatform(shortContent, desc, getResources().getString(R.string.cc_share_default_image),
                    url, getResources().getString(R.string.cc_share_default_image));
            share.setQQPlatform(shortContent, desc, getResources().getString(R.string.cc_share_default_image),
                    url, getResources().getString(R.string.cc_share_default_image));
            
            showDialog(share, "DAUshare");
        }
    }


    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setContentView(R.layout.activity_result_lungs_breathe);
        setTitle(getResources().getString(R.string.cc_measure_lungsbreath_result));
        getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.share), new ShareButtonClickListener(this));
        findViewById(R.id.result_ly).setOnClickListener(new ResultAreaClickListener(this));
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
        
        // Read before the text views are filled, since both use capacity.
        capacity = getIntent().getIntExtra("rate", 0);
        bShowCoinArea = getIntent().getBooleanExtra("showCoin", true);

        mHeartView = findViewById(R.id.heart);
        mBpmText = (TextView)findViewById(R.id.bmp_info);
        mTakeBtn = findViewById(R.id.coin_gain);
        mCoinTxt = (TextView)findViewById(R.id.coin_info);
        mCoinRect = findViewById(R.id.coin_rect);
        if (bShowCoinArea) {
            mCoinRect.setVisibility(View.VISIBLE);
        } else {
            mCoinRect.setVisibility(View.GONE);
        }

        mLyResult = findViewById(R.id.ly_result);
        mLyIdle = findViewById(R.id.ly_idle);
        mLyShare = findViewById(R.id.ly_share);
        mWebImage = (WebImageView) findViewById(R.id.image_ad);
        mWebImage.setVisibility(View.GONE);

        mResultTxt = (TextView)findViewById(R.id.result_txt);

        mBpmText.setText("" + capacity);
        // Text is chosen by BlowResultHelper from the capacity value.
        mResultTxt.setText(BlowResultHelper.getRandomStringByLevel(this, capacity));

        Typeface typeFace =Typeface.createFromAsset(getAssets(),"fonts/digital.ttf");
        mBpmText.setTypeface(typeFace);
        mTakeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                takeCoin();
            }
        });

        // Needs mTakeBtn and mCoinTxt, looked up above.
        updateCoinState();

        Handler handler = new Handler(getMainLooper());
        // Runs on the main looper after 1500 ms, the same span as the bar animation in onResume.
        handler.postDelayed(new DelayedUpdateRunnable(this), 1500);
    }
    
    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the layout pass, ad request and animation repeat each time.
        this.resetLayout();
        getADInfo();

        // ValueAnimator is available only from API 11, so older devices get no bar animation.
        if (Build.VERSION.SDK_INT >= 11) {
            // The bar starts 18 px inside margin10, clamped at 0.
            int margin = getResources().getDimensionPixelSize(R.dimen.margin10) - 18;
            if (margin < 0) {
                margin = 0;
            }
            // Usable width is the display width minus margin20.
            int w = getWindowManager().getDefaultDisplay().getWidth() - getResources().getDimensionPixelSize(R.dimen.margin20);
            int width = margin;
            // Piecewise scale in which each range fills a quarter of w. 0-1500 takes 1500*w/6000,
            // 1500-2500 takes 1000*w/4000, 2500-4000 and 4000-5500 take 1500*w/6000 each, and
            // above 5500 is full width. Example: w=1000, start 12, capacity 3000 gives 12 + 500 +
            // 500*1000/6000 = 595.
            if (capacity <= 1500) {
                width = width + capacity * w / 6000;
            } else if (capacity <= 2500) { // 四分之一
                width = width + w / 4 + (capacity - 1500) * w / 4000;
            } else if (capacity <= 4000) { // 二分之一
                width = width + w / 2 + (capacity - 2500) * w / 6000;
            } else if (capacity <= 5500) { // 四分之三
                width = width + w * 3 / 4 + (capacity - 4000) * w / 6000;
            } else {
                width = width + w;
            }

            // Caps the end width at margin10 + w.
            if (width > (getResources().getDimensionPixelSize(R.dimen.margin10) + w)) {
                width = w + getResources().getDimensionPixelSize(R.dimen.margin10);
            }

            // Animates from the starting margin to the computed width over 1500 ms;
            // AnimationUpdateListener receives each value.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(margin, width);
            valueAnimator.addUpdateListener(new AnimationUpdateListener(this));

            valueAnimator.setDuration(1500);
            valueAnimator.start();
        }
    }

}
