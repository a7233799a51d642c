/*
 * Drives the download-apps coin screen under Robolectric against the StubServer. open builds the
 * activity, finds its list fragment and waits until the partner app's row has loaded. The first
 * test walks one app through WAITING, DOWNLOADED, INSTALLED and OPENED, then claims its coins,
 * checks that a second claim is refused and that a recycled row is reset. The second test points
 * the app at a URL the server has no file for, then checks that the status returns to VALID and
 * that a failure notification is posted. Both tests call login first.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import static comm.cchong.BloodAssistant.Modules.CoinModule.CoinTestSupport.login;
import static comm.cchong.BloodAssistant.Modules.CoinModule.CoinTestSupport.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import comm.cchong.HeartRatePro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import server.AccountArea;

@RunWith(RobolectricTestRunner.class)
public class GoldModuleDownloadAppsTest {
	static final String PKG = "com.example.partner.notes";

	GoldModuleDownloadAppsActivity activity;
	GoldModuleDownloadAppsFragment fragment;

	DownloadAppInfo open() throws Exception {
		activity = Robolectric.buildActivity(GoldModuleDownloadAppsActivity.class).setup().get();
		fragment = (GoldModuleDownloadAppsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.download_apps_list_container);
		// The list arrives over the network, so the row may not exist right after setup; waitUntil
		// pumps the looper until it does.
		waitUntil(() -> fragment.findViewByPackageName(PKG) != null);
		return fragment.findApp(PKG);
	}

	void runDownloadService() {
		// A click only asks the system to start AppDownloadService, and Robolectric just records
		// that intent, so this method builds the service from it and delivers one start command.
		Intent started = shadowOf(activity).getNextStartedService();
		Robolectric.buildService(AppDownloadService.class, started).create().startCommand(0, 1);
	}

	@Test
	public void downloadInstallOpenThenTheCoinsAreTakenOnce() throws Exception {
		AccountArea.Account account = login();
		final DownloadAppInfo app = open();
		// The list holds two entries; the getView call at the end relies on position 1 being the
		// other app.
		assertEquals(2, fragment.mApps.size());
		TextView button = (TextView) fragment.findViewByPackageName(PKG).findViewById(R.id.download_app_textview_download);
		button.performClick();
		assertEquals(DownloadStatus.WAITING, app.getAppStatus());
		runDownloadService();
		waitUntil(() -> app.getAppStatus() == DownloadStatus.DOWNLOADED);
		// The saved file must be the full 256 KiB the server serves for this package.
		assertEquals(256 * 1024, new File(app.getDestFile()).length());
		assertEquals("安装", button.getText().toString());

		PackageInfo info = new PackageInfo();
		info.packageName = PKG;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = PKG;
		// Installing the package in the shadow package manager before sending PACKAGE_ADDED means
		// the receiver both sees the broadcast and finds the package installed.
		shadowOf(activity.getPackageManager()).installPackage(info);
		activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + PKG)));
		waitUntil(() -> app.getAppStatus() == DownloadStatus.INSTALLED);
		assertTrue(fragment.mAppManager.isInstalledNotOpened(PKG));

		ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(PKG, 1, null);
		process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
		shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(process));
		// With the app's process marked foreground, 60 s of looper time lets any delayed check the
		// screen posted run and mark the app OPENED.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals(DownloadStatus.OPENED, app.getAppStatus());

		// Once the status is OPENED, the same button claims the coins; the balance must then be
		// 30.
		button.performClick();
		waitUntil(app::isGoldTaken);
		assertEquals(30, account.coin);
		// A direct second takeGold must be refused with a toast and leave the balance unchanged at
		// 30.
		fragment.takeGold(app);
		waitUntil(() -> "The coins of this app are already taken".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(30, account.coin);
		// the taken app's row, reused for the other app, offers its download and coins again
		View row = fragment.findViewByPackageName(PKG);
		// Passing the PKG row as convertView rebinds that same view to position 1, so the earlier
		// button reference now shows the reset state.
		fragment.mAdapter.getView(1, row, fragment.mListView);
		assertEquals(View.VISIBLE, button.getVisibility());
		assertEquals(View.VISIBLE, row.findViewById(R.id.download_app_textview_gold).getVisibility());
	}

	@Test
	public void aFailedDownloadShowsFail() throws Exception {
		login();
		final DownloadAppInfo app = open();
		// Swapping the package name in the URL leaves the server without a file for it, so the
		// download fails.
		app.setAppURL(app.getAppURL().replace(PKG, "missing"));
		fragment.startDownload(app);
		runDownloadService();
		waitUntil(() -> app.getAppStatus() == DownloadStatus.VALID);
		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification last = shadowOf(manager).getAllNotifications().get(0);
		assertEquals(activity.getString(R.string.download_failed), last.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}
}
