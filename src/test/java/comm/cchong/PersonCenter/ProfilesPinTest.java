/*
 * Robolectric tests that drive the person-center screens against the in-process stub server, each
 * starting logged in as "ann" through a real HTTP login. One test adds a patient profile from the
 * ask screen's chooser dialog, checks it reached the server, and picks it. Another sets and then
 * removes a PIN on two PinCodeActivity instances that share the stored setting. The others list a
 * family member's records and check that SMS registration keeps the login screen open. Background
 * work is awaited by polling with await, which runs the main looper between checks.
 */
package comm.cchong.PersonCenter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.reminder.PatientProfileManager;
import comm.cchong.BloodAssistant.reminder.PinCodeSettings;
import comm.cchong.Common.Dialog.PatientProfileDialog;
import comm.cchong.Common.Dialog.SmsRegDialogFragment;
import comm.cchong.HeartRatePro.R;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;
import comm.cchong.PersonCenter.AskQuestion.MineProblemDetailActivity361;
import comm.cchong.PersonCenter.Family.FamilyProfileEditActivity40;
import comm.cchong.PersonCenter.UserPage.UserPageDataListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import server.AccountArea;
import server.AskArea;
import server.RecordArea;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ProfilesPinTest {

	/**
	 * Runs before every test; the stub server is started before it is reset and the account is
	 * registered, so both act on a live server.
	 */
	@Before
	public void logIn() throws Exception {
		StubServer.start();
		StubServer.reset();
		StubServer.area(AccountArea.class).register("ann", "pw");
		HttpURLConnection c = (HttpURLConnection) new URL("http://api.health-app.example/ssl/api/accounts/login/").openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		c.getOutputStream().write("username=ann&password=pw".getBytes("UTF-8"));
		// A failed login stops here, before any test body runs with no session.
		assertEquals(200, c.getResponseCode());
	}

	/**
	 * Checks up to 500 times, each time running queued main-looper tasks and sleeping 10 ms, so it
	 * waits about 5 seconds plus looper time. The closing call decides the assertion, so the
	 * condition must still hold after the loop ends.
	 */
	static void await(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 500 && !done.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue("timed out", done.call());
	}

	@Test
	public void aProfileIsAddedListedAndChosenWhenAsking() throws Exception {
		final MineProblemDetailActivity361 ask = Robolectric.setupActivity(MineProblemDetailActivity361.class);
		ask.findViewById(R.id.patient_button).performClick();
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
		list.performItemClick(null, list.getAdapter().getCount() - 1, 0);
		// Robolectric records the start instead of running it, so the editor is built by hand from
		// this intent.
		Intent add = shadowOf(ask).getNextStartedActivityForResult().intent;
		assertEquals(FamilyProfileEditActivity40.class.getName(), add.getComponent().getClassName());

		final FamilyProfileEditActivity40 edit = Robolectric.buildActivity(FamilyProfileEditActivity40.class, add).setup().get();
		((EditText) edit.findViewById(R.id.profile_name)).setText("Grandpa");
		((EditText) edit.findViewById(R.id.profile_birthday)).setText("1950-03-01");
		edit.findViewById(R.id.profile_save).performClick();
		// Saving finishes asynchronously, so the test waits until the editor closes itself.
		await(new Callable<Boolean>() {
			public Boolean call() {
				return edit.isFinishing();
			}
		});
		assertEquals("Grandpa", StubServer.area(AskArea.class).profiles.get("ann").get(0).getString("name"));

		// The result is fed back by hand because nothing here returns the editor's result to the
		// ask screen.
		shadowOf(ask).receiveResult(add, Activity.RESULT_OK, null);
		final TextView info = (TextView) ask.findViewById(R.id.patient_info);
		await(new Callable<Boolean>() {
			public Boolean call() {
				// Sex was never typed, yet the test expects "m" in the shown text.
				return info.getText().toString().startsWith("Grandpa, m, ");
			}
		});
		ask.findViewById(R.id.patient_button).performClick();
		list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
		assertEquals(2, list.getAdapter().getCount());
		info.setText("");
		list.performItemClick(null, 0, 0);
		assertTrue(info.getText().toString().startsWith("Grandpa, m, "));

		// a list given before the dialog is first shown
		PatientProfileDialog dialog = new PatientProfileDialog(ask, 0);
		// Covers a list set before show() has ever built the list view.
		dialog.setPatientProfileInfoList(PatientProfileManager.getInstance().getPatientProfiles());
		dialog.show();
		assertEquals(2, ((ListView) dialog.findViewById(R.id.list_view)).getAdapter().getCount());
	}

	static void typePin(Activity a, String pin) {
		((EditText) a.findViewById(R.id.pin_code_input)).setText(pin);
		// Runs whatever the text change posted to the main looper, so the entry is handled before
		// the next one.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void aPinIsSetTwiceThenRemovedOnlyWithTheRightOne() {
		Activity a = Robolectric.setupActivity(PinCodeActivity.class);
		// A first entry followed by a different second one shows the error hint and stores
		// nothing. Two equal entries then enable the PIN and finish the screen.
		typePin(a, "1234");
		typePin(a, "9999");
		assertEquals(a.getString(R.string.error_pin_code_hint), ((TextView) a.findViewById(R.id.pin_code_hint)).getText().toString());
		assertFalse(PinCodeSettings.isPinCodeEnabled(a));
		typePin(a, "1234");
		typePin(a, "1234");
		assertTrue(a.isFinishing());
		assertTrue(PinCodeSettings.isPinCodeEnabled(a));

		// With a PIN stored, a new screen removes it: a wrong PIN keeps the screen open with
		// pin_code_err, and the right one finishes it.
		Activity b = Robolectric.setupActivity(PinCodeActivity.class);
		typePin(b, "0000");
		assertEquals(b.getString(R.string.pin_code_err), ((TextView) b.findViewById(R.id.pin_code_hint)).getText().toString());
		assertFalse(b.isFinishing());
		typePin(b, "1234");
		assertTrue(b.isFinishing());
		assertEquals("删除密码成功", ShadowToast.getTextOfLatestToast());
		assertFalse(PinCodeSettings.isPinCodeEnabled(b));
	}

	@Test
	public void aFamilyMembersRecordsAreListed() throws Exception {
		// The record belongs to "dad", the user name passed in the extra below, not to the
		// logged-in user.
		StubServer.area(RecordArea.class).add("dad", "heartrate", "2026-12-01", "08:00", "72", "");
		UserPageDataListActivity a = Robolectric.buildActivity(UserPageDataListActivity.class,
				new Intent().putExtra("username", "dad")).setup().get();
		final ListFragment list = (ListFragment) a.getSupportFragmentManager().findFragmentById(R.id.list_detail_fragment);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return list.getListAdapter().getCount() == 1;
			}
		});
		// The expected row is date and time, two spaces, then type: value.
		assertEquals("2026-12-01 08:00  heartrate: 72", list.getListAdapter().getItem(0));
	}

	@Test
	public void smsRegistrationHoldsTheLoginScreenUntilTheAccountLogsIn() throws Exception {
		final CChongLoginActivity40 login = Robolectric.setupActivity(CChongLoginActivity40.class);
		((EditText) login.findViewById(R.id.login_et_username)).setText("13800000000");
		login.findViewById(R.id.login_btn_quick).performClick();
		// Runs the pending transaction so the dialog fragment can be found by its tag right away.
		login.getSupportFragmentManager().executePendingTransactions();
		DialogFragment sms = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("sms_reg");
		assertTrue(sms instanceof SmsRegDialogFragment);
		// Not cancelable, so the user cannot dismiss it while registration runs.
		assertFalse(sms.isCancelable());
		await(() -> login.isFinishing());
		assertFalse(sms.isAdded());
		// After login the stored user name is the phone number typed above.
		assertEquals("13800000000", BloodApp.getInstance().getCCUser().Username);
	}
}
