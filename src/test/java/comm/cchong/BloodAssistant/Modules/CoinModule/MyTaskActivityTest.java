/*
 * Exercises MyTaskActivity against the StubServer after CoinTestSupport.login. It covers balance
 * and task loading, the reward dialog after a coin-gain request, nickname checks and saving,
 * avatar upload through the gallery, reloading on resume, and the timed removal of the reward
 * popup. The task helper looks up a CoinTask in the list adapter by its attribute and returns null
 * when none matches, so an absent task fails in the caller with a NullPointerException.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import static comm.cchong.BloodAssistant.Modules.CoinModule.CoinTestSupport.login;
import static comm.cchong.BloodAssistant.Modules.CoinModule.CoinTestSupport.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.network.OperationSender;
import comm.cchong.HeartRatePro.R;
import comm.cchong.PersonCenter.api.coin.CoinGainRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import server.AccountArea;
import server.CoinArea;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyTaskActivityTest {

	static CoinTask task(MyTaskActivity a, String attribute) {
		for (int i = 0; i < a.taskListView.getAdapter().getCount(); i++) {
			CoinTask task = (CoinTask) a.taskListView.getAdapter().getItem(i);
			// The attribute is the key the server and CoinGainRequest use, such as heartRateCoin.
			if (task.attribute.equals(attribute)) return task;
		}
		return null;
	}

	@Test
	public void balanceAndTasksThenAMeasuresCoinsMarkItsTaskAndShowTheReward() throws Exception {
		login();
		final MyTaskActivity a = Robolectric.buildActivity(MyTaskActivity.class).setup().get();
		// The adapter is only set once the task list has loaded, so the checks below wait for it.
		waitUntil(() -> a.taskListView.getAdapter() != null);
		assertEquals("0", a.coinView.getText().toString());
		assertFalse(task(a, "heartRateCoin").isFinished);

		// the heart-rate result screen's request for its coins
		new OperationSender(a).sendOperation(new CoinGainRequest(CoinTestSupport.USER, "pw", "3", "0", "heartRateCoin", null));
		// The coin-gain reply arrives asynchronously, so the test waits for the dialog tag before
		// reading its text.
		waitUntil(() -> a.getSupportFragmentManager().findFragmentByTag("coin_task_dialog") != null);
		DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("coin_task_dialog");
		assertTrue(((TextView) dialog.getView().findViewById(R.id.coinfinishtask_tv_text)).getText().toString().contains("+3"));
		// The task's coinNum already shows the 3 coins asked for before any reload, while
		// isFinished still needs the server.
		assertEquals(3, task(a, "heartRateCoin").coinNum);

		// The balance and isFinished only change after loadTasks reads them back from the server.
		a.loadTasks();
		waitUntil(() -> "3".equals(a.coinView.getText().toString()));
		assertTrue(task(a, "heartRateCoin").isFinished);
	}

	@Test
	public void nicknameIsCheckedThenChanged() throws Exception {
		final AccountArea.Account account = login();
		final MyTaskActivity a = Robolectric.buildActivity(MyTaskActivity.class).setup().get();
		a.nameView.performClick();
		waitUntil(() -> a.getSupportFragmentManager().findFragmentByTag("modify_name") != null);
		ModifyNameDialogFragment dialog = (ModifyNameDialogFragment) a.getSupportFragmentManager().findFragmentByTag("modify_name");

		// One character longer than the name accepted below, so it is rejected as too long.
		dialog.editText.setText("健康a12345678");
		dialog.getView().findViewById(R.id.modifyname_btn_save).performClick();
		assertEquals(a.getString(R.string.dialog_set_name_too_long), ShadowToast.getTextOfLatestToast());
		// This name is short but contains '_', so it is rejected for its character type rather
		// than its length.
		dialog.editText.setText("健康_1");
		dialog.getView().findViewById(R.id.modifyname_btn_save).performClick();
		assertEquals(a.getString(R.string.dialog_set_name_char_type_error), ShadowToast.getTextOfLatestToast());

		dialog.editText.setText("健康a1234567");
		dialog.getView().findViewById(R.id.modifyname_btn_save).performClick();
		// Saving is asynchronous: the server account changes first, then the name view and the
		// app's CCUser follow.
		waitUntil(() -> "健康a1234567".equals(account.nickname));
		waitUntil(() -> "健康a1234567".equals(a.nameView.getText().toString()));
		assertEquals("健康a1234567", BloodApp.getInstance().getCCUser().Nickname);
	}

	@Test
	public void avatarIsUploadedThenSet() throws Exception {
		final AccountArea.Account account = login();
		final MyTaskActivity a = Robolectric.buildActivity(MyTaskActivity.class).setup().get();
		File photo = new File(a.getCacheDir(), "me.jpg");
		// The server's stored copy must equal these bytes exactly.
		byte[] bytes = {(byte) 0xff, (byte) 0xd8, 1, 2, (byte) 0xc3, 0, 13, 10};
		FileOutputStream out = new FileOutputStream(photo);
		out.write(bytes);
		out.close();

		// the photo view's chooser, its gallery item, and the gallery's answer
		a.photoView.performClick();
		// Idling runs the click's posted work so that the chooser fragment gets added.
		shadowOf(Looper.getMainLooper()).idle();
		DialogFragment chooser = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("choose_photo");
		((AlertDialog) chooser.getDialog()).getListView().performItemClick(null, 1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		Intent asked = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
		// Handing the file URI back as the gallery's result starts the upload.
		shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		// The server stores the photo under a key starting with photo_, and the same key finds the
		// bytes in CoinArea.files.
		waitUntil(() -> account.photo.startsWith("photo_"));
		assertArrayEquals(bytes, StubServer.area(CoinArea.class).files.get(account.photo));
		waitUntil(() -> account.photo.equals(BloodApp.getInstance().getCCUser().Photo));
		// the photo's coins show on the same screen
		waitUntil(() -> "5".equals(a.coinView.getText().toString()));
	}

	@Test
	public void comingBackToTheFrontReloadsTheBalance() throws Exception {
		AccountArea.Account account = login();
		ActivityController<MyTaskActivity> controller = Robolectric.buildActivity(MyTaskActivity.class).setup();
		waitUntil(() -> "0".equals(controller.get().coinView.getText().toString()));
		// Changing the server balance directly and then pausing and resuming proves that resume
		// refetches; without a reload the view would stay at 0.
		account.coin = 8;
		controller.pause().resume();
		waitUntil(() -> "8".equals(controller.get().coinView.getText().toString()));
	}

	@Test
	public void theRewardPopupGoesAfterFiveSecondsFromTheScreenHoldingIt() throws Exception {
		login();
		MyTaskActivity a = Robolectric.buildActivity(MyTaskActivity.class).setup().get();
		CoinTask task = new CoinTask();
		task.name = "Bind your phone";
		task.coinNum = 20;
		// showGoldDialog is given no activity; idling shows the dialog lands on a, the screen in
		// front.
		CoinTaskHelper.showGoldDialog(task);
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(a.getSupportFragmentManager().findFragmentByTag("coin_task_dialog"));
		// A second screen built meanwhile must not take over the removal: after 5 s of looper
		// time, the dialog is gone from a.
		Robolectric.buildActivity(MyTaskActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertNull(a.getSupportFragmentManager().findFragmentByTag("coin_task_dialog"));
	}
}
