/*
 * Shows a finished breath-rate reading. The rate and the coin flag arrive as intent extras, the
 * rate is printed, and in onResume a ValueAnimator slides a marker along a three-zone scale. An
 * idle spacer is resized after posted delays so that the result block, the share block and the
 * spacer together fill the screen. Buttons lead to the history chart, the trend chart, a share
 * dialog (one variant or the other, as BloodApp chooses) and a once-a-day coin claim whose button
 * state updateCoinState refreshes. Each resume also sends an ad banner request.
 */
package comm.cchong.Measure.breatheRate;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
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
import comm.cchong.Common.Utility.SNSUtils.CChongShareDialog;
import comm.cchong.Common.Utility.SNSUtils.CChongShareDialogEn;
import comm.cchong.Common.Utility.SNSUtils.WeiboShareListener;
import comm.cchong.Common.Utility.ScreenHelper;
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

public class BreathRateResultActivity extends CCSupportNetworkActivity {
    private TextView mBpmText;
    private TextView mCoinTxt;
    private View mTakeBtn;
    private View mCoinRect;
    private View mLyResult;
    private View mLyIdle;

    WebImageView mWebImage;
    private View mLyShare;
    View mHeartView;

    private boolean bShowCoinArea = true;
    /**
     * Replaced by the "rate" extra in onContinueCreate, which falls back to 0 when the extra is
     * missing.
     */
    private int breathRate = 110;

    ViewGroup mSportLayout;

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);

        this.setContentView(R.layout.activity_result_breath_rate);

        this.setTitle(this.getResources().getString(R.string.cc_measure_breathrate_result));

        // The action bar's navigation button opens the share dialog.
        this.getCCSupportActionBar().setNaviBtn(this.getResources().getString(R.string.share), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoShareApp();
            }
        });

        // Tapping the result area recomputes the spacer height.
        this.findViewById(R.id.result_ly).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetLayout();
            }
        });

        this.findViewById(R.id.result_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoResultHistory();
            }
        });

        this.findViewById(R.id.result_trend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoResultTrend();
            }
        });

        breathRate = getIntent().getIntExtra("rate", 0);
        bShowCoinArea = getIntent().getBooleanExtra("showCoin", true);

        mHeartView = this.findViewById(R.id.heart);
        mBpmText = (TextView) findViewById(R.id.bmp_info);

        mSportLayout = (ViewGroup) findViewById(R.id.heart_rate_sport_list);

        mTakeBtn = this.findViewById(R.id.coin_gain);
        mCoinTxt = (TextView) this.findViewById(R.id.coin_info);
        mCoinRect = this.findViewById(R.id.coin_rect);

        // The "showCoin" extra defaults to true, so the coin area is hidden only when a caller
        // passes false.
        if (bShowCoinArea == true) {
            mCoinRect.setVisibility(View.VISIBLE);
        } else {
            mCoinRect.setVisibility(View.GONE);
        }


        mLyResult = this.findViewById(R.id.ly_result);
        mLyIdle = this.findViewById(R.id.ly_idle);
        mLyShare = this.findViewById(R.id.ly_share);
        mWebImage = (WebImageView) this.findViewById(R.id.image_ad);
        mWebImage.setVisibility(View.GONE);

        mBpmText.setText(breathRate + "");

        // Every direct child of the sport list shares the one SportItemClickListener built with
        // this activity.
        for (int i = 0; i < mSportLayout.getChildCount(); i++) {
            mSportLayout.getChildAt(i).setOnClickListener(mSportOnClickListener);
        }

        mTakeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takeCoin();
            }
        });

        // Sets the take button and its text before the user can press it.
        updateCoinState();

        // A second layout pass runs 1.5 s after creation on the main looper. View heights read
        // during layout stay 0 until the views have been measured.
        Handler h = new Handler(this.getMainLooper());
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                resetLayout();
            }
        }, 1500);
    }

    private void getADInfo() {
        // Both language branches build the same URL. The reply goes to AdInfoCallback through
        // OperationSender.
        String url;
        if (BloodApp.getInstance().isLanguageCN()) {
            url = "http://www.app-server.example/api/do_banner.php?type=breathRate&Action=" + "getCheckAd_pro";
        } else {
            url = "http://www.app-server.example/api/do_banner.php?type=breathRate&Action=" + "getCheckAd_pro";
        }
        UrlRequest request = new UrlRequest(url, new AdInfoCallback(this));
        new OperationSender(this).sendOperation(request);
    }


    final void gotoResultHistory() {
        // Passes the pairs "type"/"breathRate" and "type_name"/the localized label along with
        // HistoryBarChartActivity.
        NV.o(this, HistoryBarChartActivity.class, "type", "breathRate", "type_name", this.getString(R.string.cc_data_breathrate));
    }

    final void gotoResultTrend() {
        startActivity(new Intent(this, DataGrapActivity.class));
    }

    final void resetLayout() {
        // Posts a ResetLayoutTask to run 10 ms later, on a Handler tied to the calling thread's
        // looper.
        new Handler().postDelayed(new ResetLayoutTask(this), 10);
    }
    final void resetLayoutProc() {
        // Sizes mLyIdle to the screen height left after the action bar, the status bar, mLyResult
        // and mLyShare. If nothing is left over, the spacer shrinks to margin10 instead. Example:
        // screen 1920, action bar 144, status bar 72, result 900 and share 400 give an idle height
        // of 404.
        int aciontbar_height = this.getResources().getDimensionPixelSize(R.dimen.actionbar_height);
        int padding = getResources().getDimensionPixelSize(R.dimen.margin10);
        // A screen width of 0 from ScreenHelper means no size has been recorded yet, so the size
        // is read from the default display, with height passed first. Any exception stores 0x0.
        if (ScreenHelper.getInstance(this).getScreenWidth() == 0) {
            try {
                //获得窗口管理器。
                Display display = getWindowManager().getDefaultDisplay();
                //获得屏幕尺寸显示属性
                int height = display.getHeight();
                int width = display.getWidth();
                //创建一个新的空的DisplayMetrics对象。
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                ScreenHelper.getInstance(this.getApplicationContext()).setScreenResolution(height, width);
                ScreenHelper.getInstance(this.getApplicationContext()).setScreenDensity(displayMetrics.density);
            } catch (Exception ex) {
                ScreenHelper.getInstance(this.getApplicationContext()).setScreenResolution(0, 0);
            }
        }

        Rect rect = new Rect();
        this.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The top of the visible display frame equals the status bar height.
        int statusbar_height = rect.top;
        int screen_height = ScreenHelper.getInstance(this).getScreenHeight();
        if (screen_height - aciontbar_height - statusbar_height > mLyResult.getHeight() + mLyShare.getHeight()) {
            ViewGroup.LayoutParams layoutParams = mLyIdle.getLayoutParams();
            layoutParams.height = screen_height - aciontbar_height - statusbar_height - mLyResult.getHeight() - mLyShare.getHeight();
            mLyIdle.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = mLyIdle.getLayoutParams();
            layoutParams.height = padding;
            mLyIdle.setLayoutParams(layoutParams);
        }
    }

    private View.OnClickListener mSportOnClickListener = new SportItemClickListener(this);

    /**
     * The "breathRateCoin" key must match the one updateCoinState checks, or the button state won't
     * follow a taken coin. The request blocks the UI with a progress message.
     */
    final void takeCoin() {
        TakeCoinCallback cb = new TakeCoinCallback(this, this);

        CCUser user = BloodApp.getInstance().getCCUser();
        CoinGainRequest req = new CoinGainRequest(user.Username, user.Password, "3", user.Coin, "breathRateCoin", cb);
        new OperationSender(this).sendBlockOperation(this, req, getString(R.string.stepcounter_taking_coin));
    }

    /**
     * Hides the take button once today's coin for "breathRateCoin" has been gained.
     */
    final void updateCoinState() {
        // Otherwise the button is shown again with the task-done text, so calling this after a
        // claim updates the view.
        if (CoinGainChecker.hasGainCoinToday(this, "breathRateCoin") == true) {
            mTakeBtn.setVisibility(View.GONE);
            mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_you_had_gained_today));
        } else {
            mTakeBtn.setVisibility(View.VISIBLE);
            mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_task_had_done));
        }
    }

    /**
     * Handed only to the Weibo platform of the first share dialog.
     */
    private WeiboShareListener callback = new ShareResultListener(this);

    protected void gotoShareApp() {
        // Both branches show their dialog under the tag "DAUshare". The first sets texts for each
        // platform; the second lists the installed text/plain share targets.
        if (BloodApp.getInstance().isUseSBShare()) {
            CChongShareDialog megDialog = new CChongShareDialog();
            megDialog.setData(this);
            megDialog.setDauTitle("分享呼吸频率测量信息");
            String meg = "我现在的呼吸频率为 " + breathRate + ";小伙伴们也用手机测测吧~; #示例健康应用#";
            String subject = "手机可以测呼吸频率了!我现在的呼吸频率为 " + breathRate + "~";
            // The share page URL carries the URL-encoded message, the user's display name and the
            // usable photo as query parameters.
            String shareUrl = "http://www.app-server.example/share.php?content=";
            shareUrl = shareUrl + URLEncoder.encode(meg);
            shareUrl = shareUrl + "&username=";
            CCUser user = BloodApp.getInstance().getCCUser();
            shareUrl = shareUrl + URLEncoder.encode(BbsUserNames.getDisplayName(user.Username, user.Nickname));
            shareUrl = shareUrl + "&userphoto=";
            shareUrl = shareUrl + URLEncoder.encode(CCUser.getUsablePhoto(user.Photo));
            megDialog.setWeixinPlatform(subject, meg, this.getResources().getString(R.string.cc_share_default_image), shareUrl);
            megDialog.setFriendsPlatform(meg, meg, this.getResources().getString(R.string.cc_share_default_image), shareUrl);
            megDialog.setWeiboPlatform(meg, this.getResources().getString(R.string.cc_share_default_image), callback);
            megDialog.setQZonePlatform(subject, meg, this.getResources().getString(R.string.cc_share_default_image), shareUrl, this.getResources().getString(R.string.cc_share_default_image));
            megDialog.setQQPlatform(subject, meg, this.getResources().getString(R.string.cc_share_default_image), shareUrl, this.getResources().getString(R.string.cc_share_default_image));
            this.showDialog(megDialog, "DAUshare");
        } else {
            // The English share text is the localized phrase plus the rate and hashtags. The long
            // form used by setDauInfo also appends the download link text.
            String weixinMessage = getString(R.string.cc_measure_result_share_my_breathrate_is) + " " + breathRate + ".\n" + getString(R.string.cc_measure_result_share_try) + "\n #VitalsTracker# @VitalsTeam\r\n";//生成分享信息内容

            String download_txt = getString(R.string.cc_measure_result_share_download_link);
            download_txt += "http://www.share-site.example/share_en.php";

            String subject = this.getString(R.string.share) + " " + this.getString(R.string.cc_measure_breathrate_result);


            CChongShareDialogEn shareDialog = new CChongShareDialogEn();
            shareDialog.setData(this);

            shareDialog.setDauInfo(subject, weixinMessage, weixinMessage + download_txt);


            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // Collects every activity that can handle a text/plain ACTION_SEND, so the dialog can
            // offer each of them.
            List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(shareIntent, 0);

            shareDialog.setResolveData(resInfo);

            this.showDialog(shareDialog, "DAUshare");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        resetLayout();
        getADInfo();
        // ValueAnimator exists from API 11 on; older devices skip the marker animation.
        if (Build.VERSION.SDK_INT >= 11) {
            // The start offset is margin10 minus 18, clamped so it never goes below 0.
            int init = this.getResources().getDimensionPixelSize(R.dimen.margin10) - 18;
            if (init < 0) {
                init = 0;
            }
            int width = this.getWindowManager().getDefaultDisplay().getWidth() - this.getResources().getDimensionPixelSize(R.dimen.margin20);
            int end = 0;
            // Maps the rate onto a scale in three zones. Rates under 12 fill the first third at
            // width/36 per breath. Rates 12 to 20 fill the middle third at width/24 per breath.
            // Higher rates move on at width/100 per breath. Example: width 1000, init 2 and rate
            // 16 give 2 + 333 + 166 = 501.
            if (breathRate < 12) {
                end = init + width * breathRate / 36;
            } else if (breathRate >= 12 && breathRate <= 20) {
                end = init + width / 3 + width * (breathRate - 12) / 24;
            } else {
                end = init + width * 2 / 3 + width * (breathRate - 20) / 100;
            }
            // Caps the marker at width plus margin10. Example: rate 120 at width 1000 gives 2 +
            // 666 + 1000 = 1668, which is cut back to 1000 + margin10.
            if (end > width + this.getResources().getDimensionPixelSize(R.dimen.margin10)) {
                end = width + this.getResources().getDimensionPixelSize(R.dimen.margin10);
            }

            // Animates from init to end over 1.5 s. Each frame value goes to
            // WaveAnimatorUpdateListener.
            ValueAnimator va = ValueAnimator.ofInt(init, end);
            va.addUpdateListener(new WaveAnimatorUpdateListener(this));
            va.setDuration(1500);
            va.start();
        }
    }

}
