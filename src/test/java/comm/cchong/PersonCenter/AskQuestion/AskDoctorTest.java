/*
 * Tests the ask-a-doctor screens, ProblemDetailActivity361 and MineProblemDetailActivity361,
 * against StubServer with an account logged in before each test. await polls the main looper. post
 * finds a list item by its content and user types, record holds the record button down for a span
 * of clock time, click taps or long-presses a list row, and pressDialogButton answers a dialog
 * fragment. The tests cover asking with voice, image and text, then playing, copying and resending
 * a refused post. They also cover keeping a draft, sharing and following another user's doctor,
 * subscribing to an info channel, and favoring and unfavoring.
 */
package comm.cchong.PersonCenter.AskQuestion;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.ClipboardManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import comm.cchong.BloodAssistant.consult.ProblemPost;
import comm.cchong.Common.Utility.ScreenHelper;
import comm.cchong.Common.user.UserManager;
import comm.cchong.HeartRatePro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import server.AccountArea;
import server.AskArea;
import server.CallsArea;
import server.ProblemArea;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AskDoctorTest {

	@Before
	public void logIn() throws Exception {
		StubServer.start();
		StubServer.reset();
		// Registers the account, logs it in by a raw form POST that must answer 200, and marks the
		// local user as logged in.
		StubServer.area(AccountArea.class).register("ann", "pw");
		HttpURLConnection c = (HttpURLConnection) new URL("http://api.health-app.example/ssl/api/accounts/login/").openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		c.getOutputStream().write("username=ann&password=pw".getBytes("UTF-8"));
		assertEquals(200, c.getResponseCode());
		UserManager.getUser(Robolectric.setupActivity(Activity.class)).setIsLoggedIn(true);
	}

	static void await(Callable<Boolean> done) throws Exception {
		// Up to 500 rounds of a looper idle and a 10 ms sleep, about 5 s; the final check fails
		// with "timed out".
		for (int i = 0; i < 500 && !done.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue("timed out", done.call());
	}

	static ProblemPost post(final ProblemDetailActivity361 a, int contentType, int userType) {
		// Searches all items but the adapter's last and returns the first match, or null when none
		// matches.
		for (int i = 0; i < a.mAdapter.getCount() - 1; i++) {
			ProblemPost p = (ProblemPost) a.mAdapter.getItem(i);
			if (p.getContentType() == contentType && p.getUserType() == userType) return p;
		}
		return null;
	}

	static void record(View button, long millis) {
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		// Down and up are split by millis of SystemClock time, which sets how long the recording
		// lasts.
		SystemClock.sleep(millis);
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	static void click(ProblemDetailActivity361 a, ProblemPost p, boolean longPress) {
		ListView list = a.mCommonListView.getListView();
		int pos = 0;
		while (a.mAdapter.getItem(pos) != p) pos++;
		View row = a.mAdapter.getView(pos, null, list);
		// A long press calls the list's long-click listener directly with a freshly built row.
		if (longPress) list.getOnItemLongClickListener().onItemLongClick(list, row, pos, pos);
		else list.performItemClick(row, pos, pos);
	}

	static void pressDialogButton(ProblemDetailActivity361 a, String tag, int which) {
		// Idling first lets the dialog fragment show. A list dialog takes item which; otherwise 0
		// presses the positive button and any other value the negative. Idling again runs the
		// click's effects.
		shadowOf(Looper.getMainLooper()).idle();
		Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
		AlertDialog dialog = (AlertDialog) ((DialogFragment) f).getDialog();
		if (dialog.getListView() != null) dialog.getListView().performItemClick(null, which, which);
		else dialog.getButton(which == 0 ? Dialog.BUTTON_POSITIVE : Dialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void asksWithTextVoiceAndImageThenReadsTheReplyPlaysCopiesAndResendsARefusedPost() throws Exception {
		final MineProblemDetailActivity361 a = Robolectric.setupActivity(MineProblemDetailActivity361.class);
		View recordButton = a.findViewById(R.id.record_button);
		// A 2 s recording must add no post and show the alert text, while a 6 s one adds a post.
		record(recordButton, 2000);
		assertEquals(0, a.mLocalPosts.size());
		assertEquals(View.VISIBLE, a.mAlertTextView.getVisibility());

		record(recordButton, 6000);
		String voice = a.mLocalPosts.get(0).getMediaURI();
		// The recorded file gets known bytes, so the upload can be checked on the server as
		// "voice".
		writeFile(voice, "voice");

		a.findViewById(R.id.add_image).performClick();
		// Chooses the second image source and the second list item, which must start an
		// ACTION_GET_CONTENT picker; the picked file is returned as a file URI.
		ShadowDialog.getLatestDialog().findViewById(R.id.image_button2).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		File photo = new File(a.getCacheDir(), "picked.jpg");
		writeFile(photo.getPath(), "jpeg");
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		assertEquals(a.getString(R.string.image_title2), a.mLocalPosts.get(1).getContent());

		((TextView) a.findViewById(R.id.edit_text)).setText("Headache since Monday");
		a.findViewById(R.id.send_button).performClick();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.commit_free) != null;
			}
		});
		// Sending first shows a dialog offering commit_free; the send goes on after that button is
		// tapped.
		ShadowDialog.getLatestDialog().findViewById(R.id.commit_free).performClick();
		await(new Callable<Boolean>() {
			public Boolean call() {
				// The new problem must get id "1", and its details must be loaded.
				return "1".equals(a.getProblemId()) && a.mProblemDetail != null;
			}
		});
		ProblemArea.Problem problem = StubServer.area(ProblemArea.class).problems.get(1);
		assertEquals("Headache since Monday", problem.title);
		// The voice, image and text posts all reach the server, and the first carries the uploaded
		// voice bytes.
		assertEquals(3, problem.posts.size());
		assertEquals("voice", new String(StubServer.area(AskArea.class).media.get(problem.posts.get(0).getString("file"))));
		assertTrue(a.mLocalPosts.isEmpty());

		String cached = new File(a.getCacheDir(), "_media_1.amr").getPath();
		// Media info lasting 6000 ms is given for the cached voice file, so the player can prepare
		// it; the post awaited later reads "6".
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cached), new ShadowMediaPlayer.MediaInfo(6000, 0));
		StubServer.area(AskArea.class).reply(problem, "Dr. Li", "Drink <b>water</b>");
		// Posts a reply with HTML markup on the server, then reloads the list to pick it up.
		a.loadDataList(false, true);
		await(new Callable<Boolean>() {
			public Boolean call() {
				ProblemPost voicePost = post(a, 119, 49);
				return post(a, 49, 67) != null && voicePost != null && "6".equals(voicePost.getContent());
			}
		});
		// The doctor header must be visible once a reply has arrived.
		assertEquals(View.VISIBLE, a.findViewById(R.id.doc_header).getVisibility());

		ProblemPost voicePost = post(a, 119, 49);
		click(a, voicePost, false);
		assertTrue(a.isPlaying(voicePost));
		assertTrue(voicePost.isAudioPlaying());

		click(a, post(a, 49, 67), true);
		// Long-pressing the reply and choosing item 0 copies it with the markup dropped: "Drink
		// <b>water</b>" becomes "Drink water".
		pressDialogButton(a, "", 0);
		assertEquals("Drink water", ((ClipboardManager) a.getSystemService("clipboard")).getText().toString());

		// With the problem in status "c", the send must leave one synced post with status 119.
		problem.status = "c";
		((TextView) a.findViewById(R.id.edit_text)).setText("Still aching");
		a.findViewById(R.id.send_button).performClick();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return a.mSyncedPosts.size() == 1 && a.mSyncedPosts.get(0).getStatus() == 119;
			}
		});
		// Status "a" lets the resend go through. RepostClickListener reads the post from the
		// view's tag, and the "repost" dialog's first choice sends it.
		problem.status = "a";
		final ProblemPost failed = a.mSyncedPosts.get(0);
		View warning = new View(a);
		warning.setTag(failed);
		new RepostClickListener(a).onClick(warning);
		pressDialogButton(a, "repost", 0);
		await(new Callable<Boolean>() {
			public Boolean call() {
				// Both lists must empty, and a post with types 49 and 49 must appear, before the
				// last server post is checked.
				return a.mSyncedPosts.isEmpty() && a.mLocalPosts.isEmpty() && post(a, 49, 49) != null;
			}
		});
		assertEquals("Still aching", problem.posts.get(problem.posts.size() - 1).getString("text"));
	}

	@Test
	public void anUnsentPostIsKeptAsADraftOfItsProblem() throws Exception {
		MineProblemDetailActivity361 a = Robolectric.buildActivity(MineProblemDetailActivity361.class).setup().get();
		((TextView) a.findViewById(R.id.edit_text)).setText("Draft text");
		a.mLocalPosts.add(comm.cchong.BloodAssistant.consult.LocalPost.LocalProblemTextPost("Unsent", 0));
		// Saves the typed text and the unsent local post; a new screen must restore the text and
		// show the post as synced with status 119.
		a.saveUnpostProblem();
		MineProblemDetailActivity361 b = Robolectric.setupActivity(MineProblemDetailActivity361.class);
		assertEquals("Draft text", ((TextView) b.findViewById(R.id.edit_text)).getText().toString());
		assertEquals("Unsent", b.mSyncedPosts.get(0).getContent());
		assertEquals(119, b.mSyncedPosts.get(0).getStatus());
	}

	@Test
	public void anotherUsersProblemSharesAndFollowsItsDoctor() throws Exception {
		// Another account's problem with one patient post and one reply; as the first one created,
		// it is opened as id "1".
		ProblemArea.Problem problem = StubServer.area(ProblemArea.class).create("bob", "Cough");
		problem.posts.add(ProblemArea.post("text", "I cough", "patient"));
		StubServer.area(AskArea.class).reply(problem, "Dr. Li", "Rest");
		final ProblemDetailActivity361 a = Robolectric.buildActivity(ProblemDetailActivity361.class,
				new Intent().putExtra(ProblemDetailActivity361.ARG_PROBLEM_ID, "1")).setup().get();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return a.mAdapter.getCount() == 3;
			}
		});
		a.findViewById(R.id.share_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Sharing must add a dialog fragment under the empty tag.
		assertNotNull(a.getSupportFragmentManager().findFragmentByTag(""));
		final TextView follow = (TextView) a.findViewById(R.id.doc_follow);
		// Following disables the button, which must then read "Following", and the server must
		// list the doctor among the logged-in account's follows.
		follow.performClick();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return !follow.isEnabled();
			}
		});
		assertEquals("Following", follow.getText().toString());
		assertTrue(StubServer.area(AskArea.class).follows.get("ann").contains(problem.doctor));
	}

	@Test
	public void aSentProblemOffersItsInfoChannelToSubscribe() throws Exception {
		ProblemArea.Problem problem = StubServer.area(ProblemArea.class).create("ann", "Palpitations");
		// Status "p" on the server must come back as problem status 8 before the test goes on.
		problem.status = "p";
		final MineProblemDetailActivity361 a = Robolectric.buildActivity(MineProblemDetailActivity361.class,
				new Intent().putExtra(ProblemDetailActivity361.ARG_PROBLEM_ID, String.valueOf(problem.id))).setup().get();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return a.getProblemStatus() == 8;
			}
		});
		// With doctor type "n", the send must leave the problem's status as "n" and offer the
		// "info_channel" dialog.
		a.mDoctorType = "n";
		((TextView) a.findViewById(R.id.edit_text)).setText("Only in the evening?");
		a.findViewById(R.id.send_button).performClick();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return a.getSupportFragmentManager().findFragmentByTag("info_channel") != null;
			}
		});
		// the typed post reached the problem before its creation
		assertEquals("Only in the evening?", problem.posts.get(problem.posts.size() - 1).getString("text"));
		assertEquals("n", problem.status);
		// Accepting the dialog subscribes this device's id, and item 7 of its subscription list
		// must be "news".
		pressDialogButton(a, "info_channel", 0);
		final String device = ScreenHelper.getInstance(a).getDeviceId();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return StubServer.area(CallsArea.class).subscriptions.containsKey(device);
			}
		});
		assertEquals("news", StubServer.area(CallsArea.class).subscriptions.get(device).get(7));
	}

	@Test
	public void anotherUsersProblemIsFavoredThenNoLonger() throws Exception {
		StubServer.area(ProblemArea.class).create("bob", "Cough").posts.add(ProblemArea.post("text", "I cough", "patient"));
		final ProblemDetailActivity361 a = Robolectric.buildActivity(ProblemDetailActivity361.class,
				new Intent().putExtra(ProblemDetailActivity361.ARG_PROBLEM_ID, "1")).setup().get();
		final TextView favor = (TextView) a.findViewById(R.id.favor_button);
		// Each pass waits until the favor button is visible and enabled, taps it and waits for the
		// next text: first "Favored (1)", then "Favor (0)". After both, the server must hold no
		// favors for problem 1.
		for (final String after : new String[] {"Favored (1)", "Favor (0)"}) {
			await(new Callable<Boolean>() {
				public Boolean call() {
					return favor.getVisibility() == View.VISIBLE && favor.isEnabled();
				}
			});
			favor.performClick();
			await(new Callable<Boolean>() {
				public Boolean call() {
					return favor.getText().toString().equals(after);
				}
			});
		}
		assertTrue(StubServer.area(CallsArea.class).favors(1).isEmpty());
	}

	static void writeFile(String path, String text) throws Exception {
		// Writes the text as UTF-8 bytes in place of anything already at path.
		OutputStream out = new FileOutputStream(path);
		out.write(text.getBytes("UTF-8"));
		out.close();
	}
}
