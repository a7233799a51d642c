package comm.cchong.MainPage;

import android.os.Bundle;
import android.os.Handler;

import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HeartRatePro.R;

/**
 * The splash screen, the app's start: logs the stored account in, loads the title ads and the
 * splash ad, then goes on to the main screen unless a tap on the ad already did.
 */
@ContentView(id = R.layout.activity_welcome)
public class WelcomeActivity extends CCSupportNetworkActivity {
	static final long SPLASH_MILLIS = 2000;

	boolean mbClick = false;
	boolean mbNVGoto = false;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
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
