/*
 * Shows a finished heart-rate reading from the "rate" intent extra, with a digital-font number, an
 * animated marker, a coin reward area, an ad image, sport items and share, history and trend
 * actions. onContinueCreate binds the views and listeners and sets the coin state. On every
 * resume, onResume re-sizes the spacer view, requests an ad banner and replays the marker
 * animation. Small listener classes receive this activity and call its package-level methods, such
 * as takeCoin, updateCoinState and resetLayoutProc.
 */
package comm.cchong.Measure.heartrate;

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
import comm.cchong.DataRecorder.DataGrapActivity;
import comm.cchong.DataRecorder.MPChart.HistoryBarChartActivity;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HeartRatePro.R;
import comm.cchong.MainPage.UrlRequest;
import comm.cchong.PersonCenter.api.coin.CoinGainRequest;
import comm.cchong.Data.Model.CCUser;

import java.net.URLEncoder;
import java.util.List;

public class HeartrateResultActivity extends CCSupportNetworkActivity {

    private View mLyResult;
    private View mLyIdle;
    private View mLyShare;
    private View mTakeBtn;
    
    WebImageView mWebImage;
    View mHeartView;
    private TextView mBpmText;
    private TextView mCoinTxt;
    private View mCoinRect;
    ViewGroup mSportLayout;
    
    /**
     * Set from the "showCoin" extra; when it is false the whole coin rectangle is hidden.
     */
    private boolean bShowCoinArea = true;
    
    /**
     * The 110 is replaced in onContinueCreate by the "rate" extra, which itself defaults to 0.
     */
    private int heartRate = 110;

    
    ///////////////////////////////////////////////////////////////////////////////
    //共享接口
    private View.OnClickListener mSportOnClickListener = new SportItemClickListener(HeartrateResultActivity.this);
    /**
     * Handed to the share dialog for the one platform that reports its outcome through a listener.
     */
    private WeiboShareListener callback = new ShareResultCallback(HeartrateResultActivity.this);

    /**
     * A null target means no share target could be made, so a failure toast is shown instead.
     */
    private void checkAndShare(ShareTarget target) {
        if (target == null) {
            showToast(getString(R.string.share_failed));
        } else {
            target.share();
        }
    }

    ///////////////////////////////////////////////////////////////////////////////
    //相关接口

    private void getADInfo() {
        String strURL = "";

        //cn, 广告位
        if(BloodApp.getInstance().isLanguageCN()){
            strURL = "http://www.vendor-one.example/api/do_banner.php?type=heartrate&Action=" + "getCheckAd_pro";
        }
        //国际，广告位
        else{
            strURL = "http://www.vendor-one.example/api/do_banner.php?type=heartrate&Action=" + "getCheckAd_pro";
        }

        // The response goes to BannerAdCallback. The ad image starts hidden, and because this runs
        // on every onResume, each return to the screen sends a new request.
        UrlRequest request = new UrlRequest(strURL, new BannerAdCallback(HeartrateResultActivity.this));
        new OperationSender(this).sendOperation(request);
    }

    final void gotoResultHistory(){
        // Opens the history chart for the "heartRate" data type, the same key the measuring
        // screens write records under.
        NV.o(this, HistoryBarChartActivity.class, "type", "heartRate", "type_name", getString(R.string.cc_data_heartrate));
    }

    final void gotoResultTrend(){
        Intent intent = new Intent(this, DataGrapActivity.class);
        startActivity(intent);
    }

    ///////////////////////////////////////////////////////////////////////////////
    //自定义布局信息
    final void resetLayout(){
        // Posted 10 ms later so it runs after the current layout pass, when mLyResult and mLyShare
        // report real heights; measured at once, views not yet laid out report 0.
        new Handler().postDelayed(new ResetLayoutRunnable(this), 10);
    }
    
    /**
     * Sizes the spacer mLyIdle so that result, share and spacer fill the screen below the status
     * and action bars; when result and share don't fit, the spacer falls back to margin10.
     */
    final void resetLayoutProc(){
        int screenHeight = 0;
        int titleHeight = 0;
        int defaultHeight = 0;

        titleHeight = getResources().getDimensionPixelSize(R.dimen.actionbar_height);
        defaultHeight = getResources().getDimensionPixelSize(R.dimen.margin10);

        // A width of 0 means ScreenHelper has no resolution yet, so it is filled from the default
        // display, height first. Any error sets the resolution to 0, 0.
        if(ScreenHelper.getInstance(HeartrateResultActivity.this).getScreenWidth() == 0){
            try{
            	Display display = getWindowManager().getDefaultDisplay(); 

            	int nHeight = display.getHeight(); 
            	int nWidth = display.getWidth(); 

                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);

                ScreenHelper.getInstance(this.getApplicationContext()).setScreenResolution(nHeight, nWidth);
                ScreenHelper.getInstance(this.getApplicationContext()).setScreenDensity(dm.density);
            }
            catch(Exception ex){
            	ScreenHelper.getInstance(this.getApplicationContext()).setScreenResolution(0, 0);
            }
        }

        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible frame serves as the status bar height; it is 0 if the window has
        // not been laid out.
        int statusBarHeight = frame.top;

        screenHeight = ScreenHelper.getInstance(HeartrateResultActivity.this).getScreenHeight();

        //足够放下Result和分享
        if((screenHeight - titleHeight - statusBarHeight) > (mLyResult.getHeight() + mLyShare.getHeight())){
        	ViewGroup.LayoutParams params = mLyIdle.getLayoutParams();
        	params.height = (screenHeight - titleHeight - statusBarHeight - mLyResult.getHeight() - mLyShare.getHeight());
        	mLyIdle.setLayoutParams(params);
        }
        //放不下Result和分享
        else{
        	ViewGroup.LayoutParams params = mLyIdle.getLayoutParams();
        	params.height = defaultHeight;
        	mLyIdle.setLayoutParams(params);
        }
    }

    final void takeCoin(){
        CoinTaskCallback callback = new CoinTaskCallback(HeartrateResultActivity.this, this);

        CCUser user = BloodApp.getInstance().getCCUser();
        // Sends the user's name and password, "3", the current coin count and the "heartRateCoin"
        // task key. The blocking send shows the taking-coin message while it runs.
        CoinGainRequest request = new CoinGainRequest(user.Username, user.Password, "3", user.Coin, "heartRateCoin", callback);
        new OperationSender(this).sendBlockOperation(this, request, getString(R.string.stepcounter_taking_coin));
    }
    
    /**
     * Once CoinGainChecker reports the "heartRateCoin" task done today, hides the take button and
     * shows the already-gained text; otherwise shows the button. Runs at create and again 1.5 s
     * later.
     */
    final void updateCoinState(){
        if(CoinGainChecker.hasGainCoinToday(this, "heartRateCoin")){
            mTakeBtn.setVisibility(View.GONE);
            mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_you_had_gained_today));
        }
        else{
            mTakeBtn.setVisibility(View.VISIBLE);
            mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_task_had_done));
        }
    }
    
	protected void gotoShareApp(){
	    // The app setting chooses between a dialog set up per platform and a generic dialog
	    // listing every app that accepts plain text.
	    if(BloodApp.getInstance().isUseSBShare()){    	
	        CChongShareDialog share = new CChongShareDialog();
	        share.setData(this);
	
	        String header = "分享心率测量信息";
	
	        String content = "我现在的心率为 " + heartRate + ";小伙伴们也用手机测测吧~; #体检宝-测血压视力心率情绪#";
	        String title = "手机可以量心率了!我现在的心率为 " + heartRate + "~";
	
	        // URLEncoder.encode with one argument uses the platform default charset. The share
	        // text, display name and usable photo are each encoded into this link.
	        String strURL = "http://www.vendor-one.example/share.php?content=" + URLEncoder.encode(content);
	        CCUser user = BloodApp.getInstance().getCCUser();
	        strURL += "&username=" + URLEncoder.encode(BbsUserNames.getDisplayName(user.Username, user.Nickname));
	        strURL += "&userphoto=" + URLEncoder.encode(CCUser.getUsablePhoto(user.Photo));
	
	        String imageURL = getResources().getString(R.string.cc_share_default_image);
	
	        share.setDauTitle(header);
	        share.setWeixinPlatform(title, content, imageURL, strURL);
	        // This platform gets the content text as both its title and its description.
	        share.setFriendsPlatform(content, content, imageURL, strURL);
	        share.setWeiboPlatform(content, imageURL, callback);
	        share.setQZonePlatform(title, content, imageURL, strURL, imageURL);
	        share.setQQPlatform(title, content, imageURL, strURL, imageURL);
	
	        showDialog(share, "DAUshare");
	    }
	    else{
	        String header = "";
	        String shareContent = getString(R.string.cc_measure_result_share_my_heartrate_is) + " " + heartRate + ".\n";
	        shareContent += getString(R.string.cc_measure_result_share_try) + "\n #iCareHealthMonitor# @PulseTracker\r\n";

	        String shareURL = getString(R.string.cc_measure_result_share_download_link) + "http://www.vendor-two.example/share_en.php";
	        String shareText = shareContent + shareURL;

	        header = getString(R.string.share) + " " + getString(R.string.cc_measure_heartrate_result);

            CChongShareDialogEn diag = new CChongShareDialogEn();
            diag.setData(this);
            diag.setDauInfo(header, shareContent, shareText);

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // Collects every activity that accepts a plain-text ACTION_SEND so the dialog can
            // offer them as targets.
            List<ResolveInfo> info = getPackageManager().queryIntentActivities(intent, 0);
            diag.setResolveData(info);
            showDialog(diag, "DAUshare");
	    }
	}

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setContentView(R.layout.activity_result_heart_rate);
        setTitle(getResources().getString(R.string.cc_measure_heartrate_result));

        getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.share), new ShareClickListener(this));

        findViewById(R.id.result_ly).setOnClickListener(new ResultClickListener(this));
        findViewById(R.id.result_history).setOnClickListener(new HistoryClickListener(this));
        findViewById(R.id.result_trend).setOnClickListener(new TrendClickListener(this));

        // A missing "rate" extra gives 0, which the marker animation treats as below 30 and leaves
        // at the start.
        heartRate = getIntent().getIntExtra("rate", 0);
        bShowCoinArea = getIntent().getBooleanExtra("showCoin", true);
        
        mHeartView = findViewById(R.id.heart);
        mBpmText = (TextView) findViewById(R.id.bmp_info);
        mSportLayout = (ViewGroup) findViewById(R.id.heart_rate_sport_list);
        
        mCoinRect = findViewById(R.id.coin_rect);
        mTakeBtn = findViewById(R.id.coin_gain);
        mCoinTxt = (TextView) findViewById(R.id.coin_info);
        
        mLyResult = findViewById(R.id.ly_result);
        mLyIdle = findViewById(R.id.ly_idle);
        mLyShare = findViewById(R.id.ly_share);
        
        mWebImage=((WebImageView) findViewById(R.id.image_ad));
        mWebImage.setVisibility(View.GONE);
        
        if(bShowCoinArea){
            mCoinRect.setVisibility(View.VISIBLE);
        }
        else{
            mCoinRect.setVisibility(View.GONE);
        }
        
        mBpmText.setText("" + heartRate);
        // Loads the digital font from assets each time the screen is created; a missing font file
        // throws here.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/digital.ttf");
        mBpmText.setTypeface(typeFace);
        
        // Every direct child of the sport list gets the same SportItemClickListener instance.
        for(int i = 0; i < mSportLayout.getChildCount(); ++i){
            mSportLayout.getChildAt(i).setOnClickListener(mSportOnClickListener);
        }

        mTakeBtn.setOnClickListener(new TakeCoinClickListener(HeartrateResultActivity.this));
        updateCoinState();
        
        // Re-checks the coin state after 1.5 s on the main looper, so a change recorded after
        // creation shows without reopening the screen.
        new Handler(getMainLooper()).postDelayed(new CoinStateRefresher(this), 1500);
    }
    
    @Override
    protected void onResume() {
        super.onResume();

        resetLayout();
        getADInfo();

        // ValueAnimator exists only from API 11, so older devices skip the marker animation.
        if (Build.VERSION.SDK_INT >= 11){
            // The start sits 18 px before margin10 and is clamped at 0 on small dimensions.
            int startValue = getResources().getDimensionPixelSize(R.dimen.margin10) - 18;
            if (startValue < 0){
                startValue = 0;
            }

            // allValue is the display width minus margin20, the track the marker travels along.
            int allValue = ((getWindowManager().getDefaultDisplay().getWidth()) - getResources().getDimensionPixelSize(R.dimen.margin20));

            int stepValue = 0;

            // Maps 30 to 120 bpm linearly onto the track; below 30 stays at the start, above 120
            // goes to the end. Example: allValue 1040 and rate 75 give 1040 * 45 / 90 = 520;
            // multiplying before dividing keeps integer precision.
            if (heartRate < 30){
                stepValue = 0;
            }
            else if((heartRate >= 30)&&(heartRate <= 120)){
                stepValue = allValue * (heartRate - 30) / 90;
            }
            else{
                stepValue = allValue;
            }

            int finalStepValue = startValue + stepValue;
            // Caps the end at margin10 plus the track length so the marker can't pass the end of
            // the track.
            if(finalStepValue > (getResources().getDimensionPixelSize(R.dimen.margin10) + allValue)){
                finalStepValue = getResources().getDimensionPixelSize(R.dimen.margin10) + allValue;
            }

            ValueAnimator animator = ValueAnimator.ofInt(startValue, finalStepValue);

            // ResultAnimatorUpdateListener applies each value during the 1.5 s run, which onResume
            // restarts every time the screen returns.
            animator.addUpdateListener(new ResultAnimatorUpdateListener(this));
            animator.setDuration(1500);
            animator.start();
        }
    }

}
