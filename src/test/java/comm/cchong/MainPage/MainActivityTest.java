/*
 * Robolectric tests of the work MainActivity does at startup against StubServer: the version
 * check, the waiting-message count, the event page and the rating prompt. Before each test the
 * server is reset and the account amy/secret is registered and stored as the current user, so
 * startup requests are made as that user. Server replies arrive off the main thread, so the tests
 * poll with WelcomeActivityTest.waitFor, which idles the main looper between checks.
 */
package comm.cchong.MainPage;

import static comm.cchong.MainPage.WelcomeActivityTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Rating.AppRater;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.BloodAssistant.net.VersionCheckResult;
import comm.cchong.Data.Model.CCUser;
import comm.cchong.HeartRatePro.R;
import comm.cchong.Measure.AppVersionUpdateRecorder;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.AccountArea;
import server.StartArea;
import server.StubServer;
import server.VersionArea;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void server() {
		// Calling reset after start means each test begins from the server's reset state, whatever
		// an earlier test set in its areas.
		StubServer.start();
		StubServer.reset();
		StubServer.area(AccountArea.class).register("amy", "secret");
		CCUser stored = new CCUser();
		stored.Username = "amy";
		stored.Password = "secret";
		BloodApp.getInstance().setCCUser(stored);
	}

	@Test
	public void upkeepShowsUpgradePromptBadgeAndEventOnTheChosenTab() throws Exception {
		// A forced version of 2.0 is above the app's own version, so startup must show the upgrade
		// prompt.
		StubServer.area(VersionArea.class).forceVersion = "2.0";
		StubServer.area(VersionArea.class).latestVersion = "2.1";
		StubServer.area(StartArea.class).waitingMessages.put("amy", 1);
		StubServer.area(StartArea.class).event = new JSONObject().put("title", "Walk week").put("image", "")
				.put("image_target", "").put("url", "http://www.app-server.example/news/1.html");

		// The "f0" extra picks the starting tab of the pager, and the value 3 is checked right
		// after.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("f0", 3)).setup().get();
		assertEquals(3, main.mPager.getCurrentItem());
		View badge = main.findViewById(R.id.tab_new_msg);
		// The prompt, the badge and the event screen come from separate replies in no fixed order,
		// so the test waits for all three.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && badge.getVisibility() == View.VISIBLE
				&& shadowOf(main).peekNextStartedActivity() != null);
		assertTrue(BloodApp.getInstance().getCCUser().bHasNewMsg);
		Intent event = shadowOf(main).getNextStartedActivity();
		assertEquals(HuodongActivity.class.getName(), event.getComponent().getClassName());
		assertEquals("Walk week", event.getStringExtra("huodong_title"));

		// The prompt's positive button must open the store page of the app's own package.
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Upgrade tips", shadowOf(prompt).getTitle().toString());
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
	}

	@Test
	public void noPromptWhenTheAppIsNotOlderThanTheForcedVersion() throws Exception {
		// No forced version is set here, so only the message badge arrives and no dialog may
		// appear.
		StubServer.area(StartArea.class).waitingMessages.put("amy", 1);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor(() -> BloodApp.getInstance().getCCUser().bHasNewMsg);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// 1.0 is after 0.12: each part of the version compares as a number.
		VersionCheckResult older = new VersionCheckResult(null);
		older.force_version = "0.12";
		// The listener is called directly with a success result, without the network. With a
		// forced version of "0.12" it shows no dialog, and the recorder still allows
		// UPGRADE_FORCE_ALL.
		new MainUpdateListener(main).operationExecutedSuccess(null, new OperationResult(older));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(AppVersionUpdateRecorder.getInstance(main).checkCanUseFunction(AppVersionUpdateRecorder.UPGRADE_FORCE_ALL));
	}

	@Test
	public void ratePromptOnTheFifthStartUntilRated() throws Exception {
		// Four launches are counted before the activity starts, and the activity's own start is
		// the fifth, which shows the rating prompt.
		for (int start = 1; start < 5; start++) AppRater.appLaunched(BloodApp.getInstance());
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.rate_title), shadowOf(rate).getTitle().toString());
		rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
		// After the user rates, a further launch returns false, so the prompt does not come back.
		assertFalse(AppRater.appLaunched(main));
	}
}
