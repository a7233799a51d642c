/*
 * Robolectric tests of the splash screen. In the first test it logs in the stored account, loads
 * the title ads, and after SPLASH_MILLIS starts MainActivity and finishes. In the second test a
 * tap on the splash ad opens the ad's page and the main screen at once, and the timed start is
 * then skipped. The class also holds waitFor, which MainActivityTest reuses to wait on background
 * replies.
 */
package comm.cchong.MainPage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.Data.Model.CCUser;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AccountArea;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

	/**
	 * Polls the condition up to 100 times, 50 ms apart, about 5 s in all. It idles the main looper
	 * after each sleep so that replies posted from background threads are handled. A condition
	 * that already holds returns at once, and one that never holds fails the final assertion.
	 */
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	@Before
	public void storeAccount() {
		// Same account setup as in MainActivityTest: a reset server with amy/secret registered and
		// stored as the current user.
		StubServer.start();
		StubServer.reset();
		StubServer.area(AccountArea.class).register("amy", "secret");
		CCUser stored = new CCUser();
		stored.Username = "amy";
		stored.Password = "secret";
		BloodApp.getInstance().setCCUser(stored);
	}

	@Test
	public void splashLogsInLoadsTitleAdsThenOpensMainScreen() throws Exception {
		// A successful login replaces the user object, so comparing references with this one shows
		// when login has finished.
		final CCUser stored = BloodApp.getInstance().getCCUser();
		WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		waitFor(() -> BloodApp.getInstance().getCCUser() != stored && !BloodApp.getInstance().getCCTitleAd().isEmpty());
		assertEquals("amy", BloodApp.getInstance().getCCUser().Username);
		assertEquals("secret", BloodApp.getInstance().getCCUser().Password);
		assertEquals("web", BloodApp.getInstance().getCCTitleAd().get(0).Type);

		// Moving the paused looper's clock by SPLASH_MILLIS runs the delayed start of the main
		// screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(WelcomeActivity.SPLASH_MILLIS));
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void tapOnSplashAdOpensItsPageInsteadOfWaiting() throws Exception {
		WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		waitFor(() -> splash.mAdView.getVisibility() == View.VISIBLE);
		// the stand-in's placeholder picture, 64 by 32
		waitFor(() -> splash.mAdView.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) splash.mAdView.getDrawable()).getBitmap().getWidth() == 64);
		// The ad can be tapped only after its picture has loaded.
		splash.mAdView.performClick();

		Intent page = shadowOf(splash).getNextStartedActivity();
		assertEquals(CommonWebViewActivity40.class.getName(), page.getComponent().getClassName());
		assertEquals("http://www.app-server.example/news/2.html", page.getStringExtra("z5"));
		// The tap starts the main screen right after the ad page, without waiting.
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(WelcomeActivity.SPLASH_MILLIS));
		// Once the tap has started the main screen, the timed start must not start it a second
		// time.
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
