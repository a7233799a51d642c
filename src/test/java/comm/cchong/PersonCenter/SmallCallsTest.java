/*
 * Screen-level tests of small server calls, each starting with CoinTestSupport.login and polling
 * with waitUntil. They seed a stub-server area, drive a screen or view, and check either what it
 * shows or what the server then holds. The user center fragment runs alone in a bare
 * FragmentActivity. The gift check spans a pause and resume of that host.
 */
package comm.cchong.PersonCenter;

import static comm.cchong.BloodAssistant.Modules.CoinModule.CoinTestSupport.login;
import static comm.cchong.BloodAssistant.Modules.CoinModule.CoinTestSupport.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import comm.cchong.BloodAssistant.Modules.CoinModule.MyTaskActivity;
import comm.cchong.Common.Utility.ScreenHelper;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.HeartRatePro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import server.CallsArea;
import server.CoinArea;
import server.StubServer;

/** The small calls, each from its screen: invitation and VIP gift, usage report, a web image kept once loaded. */
@RunWith(RobolectricTestRunner.class)
public class SmallCallsTest {

	@Test
	public void userCenterShowsTheInvitationAndTheVipGiftOnlyOnce() throws Exception {
		login();
		// The server's invited count of 2 is the number that must appear in the first row.
		StubServer.area(CallsArea.class).invitation("coinuser").invited = 2;
		ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
		final UserCenterFragment tab = new UserCenterFragment();
		host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commit();
		host.get().getSupportFragmentManager().executePendingTransactions();
		final ListView list = (ListView) tab.getView().findViewById(R.id.tab_list);
		// The first row must match the exact text, including the invitation code and invited
		// count.
		waitUntil(() -> list.getAdapter().getItem(0).equals("coinuser\nInvitation code CC1000 · 2 friends invited"));
		waitUntil(() -> host.get().getSupportFragmentManager().findFragmentByTag("handsel_vip") != null);
		DialogFragment gift = (DialogFragment) host.get().getSupportFragmentManager().findFragmentByTag("handsel_vip");
		assertEquals("A VIP gift", shadowOf((AlertDialog) gift.getDialog()).getTitle().toString());
		gift.dismiss();
		host.get().getSupportFragmentManager().executePendingTransactions();

		// Pausing and resuming lets the fragment reload, so the check below covers a second load.
		host.pause().resume();
		waitUntil(() -> list.getAdapter().getItem(0).toString().contains("CC1000"));
		// waitUntil cannot wait for something to stay absent, so about a second of idling gives a
		// second gift dialog time to appear before the null check.
		for (int i = 0; i < 10; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNull(host.get().getSupportFragmentManager().findFragmentByTag("handsel_vip"));
	}

	@Test
	public void openingAModuleFromTheTasksIsReported() throws Exception {
		login();
		MyTaskActivity a = Robolectric.buildActivity(MyTaskActivity.class).setup().get();
		a.findViewById(R.id.mytask_btn_news).performClick();
		// Usage is keyed on the server by this device id.
		String device = ScreenHelper.getInstance(a).getDeviceId();
		waitUntil(() -> StubServer.area(CallsArea.class).usage.containsKey(device));
		// A single click on the news task counts exactly once.
		assertEquals(Integer.valueOf(1), StubServer.area(CallsArea.class).usage.get(device).get("news"));
	}

	@Test
	public void aWebImageIsDownloadedOnceThenTakenFromTheStore() throws Exception {
		login();
		BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// An 8×8 PNG made on the JVM gives the server real image bytes to send.
		ImageIO.write(image, "png", png);
		StubServer.area(CoinArea.class).files.put("face.png", png.toByteArray());
		FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		String url = "http://api-host.example/api/upload/face.png";

		final WebImageView first = new WebImageView(a);
		first.setImageURL(url, a);
		waitUntil(() -> first.getDrawable() instanceof BitmapDrawable);

		// With the file gone from the server, the second view can only get its picture from what
		// the first load kept.
		StubServer.area(CoinArea.class).files.clear();
		final WebImageView second = new WebImageView(a);
		second.setImageURL(url, a);
		waitUntil(() -> second.getDrawable() instanceof BitmapDrawable);
	}
}
