package comm.cchong.MainPage;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.BloodAssistant.net.api.JsonObjectRequest;
import comm.cchong.BloodAssistant.network.OperationSender;
import comm.cchong.BloodAssistant.reminder.DailyRequestManager;
import comm.cchong.BloodAssistant.reminder.HealthPlanManager;
import comm.cchong.BloodAssistant.reminder.HealthTipReceiver;
import comm.cchong.BloodAssistant.reminder.LaunchRequestManager;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.Data.Model.CCUser;
import comm.cchong.Data.Model.TitleAdResult;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.PersonCenter.Account.Login.UserLoginRequest;

import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HeartRatePro.R;

/**
 * The splash screen, the app's start: logs the stored account in, refreshes the kept daily data,
 * launch config and health-program tips, loads the title ads and the splash ad, then goes on to the
 * main screen unless a tap on the ad already did.
 */
@ContentView(id = R.layout.activity_welcome)
public class WelcomeActivity extends CCSupportNetworkActivity {
	static final long SPLASH_MILLIS = 2000;

	boolean mbClick = false;
	boolean mbNVGoto = false;

	static final String TITLE_AD_URL = "http://www.app-backend.example/api/do_banner.php?type=title&Action=getTitleAd";
	static final String SPLASH_AD_URL = "http://www.app-server.example/api/do_banner.php?type=welcome&Action=getCheckAd";

	@ViewBinding(id = R.id.welcome_ad)
	WebImageView mAdView;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		OperationSender sender = new OperationSender(this);
		CCUser user = BloodApp.getInstance().getCCUser();
		if (!TextUtils.isEmpty(user.Username)) {
			sender.sendOperation(new UserLoginRequest(user.Username, user.Password, new WelcomeLoginListener(this, this, user.Password)));
		}
		// The day's home data (forced when the launch config kept from the last start says so), a new
		// launch config, and the health programs' tips, each kept in its file; then the next tip's reminder.
		Context app = getApplicationContext();
		LaunchRequestManager launch = LaunchRequestManager.getInstance(app);
		DailyRequestManager.getInstance().getRemoteData(app, null, launch.getLocalData().isForceDailyRequest());
		launch.getRemoteData(app, null);
		HealthPlanManager.getInstance().getRemoteData(app, null);
		HealthTipReceiver.scheduleNextTip(app);
		sender.sendOperation(new JsonObjectRequest(TITLE_AD_URL, TitleAdResult.class, new WelcomeTitleAdListener(this, this)));
		sender.sendOperation(new UrlRequest(SPLASH_AD_URL, new OperationCallback() {
			@Override
			public void operationExecutedSuccess(Operation operation, OperationResult result) {
				UrlResult ad = (UrlResult) result.getData();
				if ("success".equals(ad.status) && !mbNVGoto) {
					mAdView.setImageURL(ad.image, WelcomeActivity.this);
					mAdView.setVisibility(View.VISIBLE);
					mAdView.setOnClickListener(new AdClickListener(WelcomeActivity.this, ad.action, ad.url));
				}
			}

			@Override
			public void operationExecutedFailed(Operation operation, Exception error) {
			}
		}));
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (mbNVGoto) return;
				mbNVGoto = true;
				NV.o(WelcomeActivity.this, getNextActivityClass());
				finish();
			}
		}, SPLASH_MILLIS);
	}

	Class<?> getNextActivityClass() {
		return MainActivity.class;
	}
}
