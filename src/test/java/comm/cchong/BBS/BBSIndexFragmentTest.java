/*
 * Drives the main screen's tabs under Robolectric against a stub server. One test logs in a
 * registered user, opens the forum tab, taps the third forum and posts a topic there, checking the
 * forum id passed along, the forum title and the new topic row. The other test checks that tapping
 * the user center header with nobody logged in starts the login screen.
 */
package comm.cchong.BBS;

import static comm.cchong.MainPage.WelcomeActivityTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.Data.Model.CCUser;
import comm.cchong.HeartRatePro.R;
import comm.cchong.MainPage.MainActivity;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AccountArea;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BBSIndexFragmentTest {

	@Test
	public void forumTabOpensAForumWhereTheUserPostsATopic() throws Exception {
		StubServer.start();
		// Resetting after start gives the run an empty server; the account is registered before
		// the app user is set to it.
		StubServer.reset();
		StubServer.area(AccountArea.class).register("amy", "secret");
		CCUser user = new CCUser();
		user.Username = "amy";
		BloodApp.getInstance().setCCUser(user);

		// The f0 extra selects the tab, and the fragment is found by the pager's tag for that
		// position.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("f0", 3)).setup().get();
		ListView forums = (ListView) main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_pager + ":3").getView().findViewById(R.id.tab_list);
		// Forum rows come from the server, so the test waits for all four before clicking.
		waitFor(() -> forums.getCount() == 4);
		shadowOf(forums).performItemClick(2);
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(2, opened.getIntExtra("forum_id", 0));

		BBSForumAcitivity forum = Robolectric.buildActivity(BBSForumAcitivity.class, opened).setup().get();
		assertEquals("Heart rate", forum.getTitle().toString());
		forum.mNewTopic.setText("Resting rate of 58?");
		forum.findViewById(R.id.bbs_post).performClick();
		// A new topic is listed as its text, a dash and the poster's name.
		waitFor(() -> forum.mTopics.getCount() == 1);
		assertEquals("Resting rate of 58? - amy", forum.mTopics.getItemAtPosition(0).toString());
	}

	@Test
	public void userCenterHeaderLogsInWhenNobodyIs() {
		// A new CCUser is set so the header takes the not-logged-in path.
		BloodApp.getInstance().setCCUser(new CCUser());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("f0", 4)).setup().get();
		ListView entries = (ListView) main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_pager + ":4").getView().findViewById(R.id.tab_list);
		shadowOf(entries).performItemClick(0);
		assertEquals(CChongLoginActivity40.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
