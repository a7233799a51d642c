/*
 * Tests the health-plan tab and two exercise screens under a paused Robolectric looper, where
 * posted work runs only when the test advances or idles the clock. The tab's per-plan counts come
 * from today's training flags written through CoinGainChecker and are read in the Chinese locale.
 * The blood-pressure and vision exercises have their java.util.Timer stopped and their task run
 * directly along with looper idling, are run to the end, and then a fresh tab is shown to check
 * the day's record. The default locale is saved and restored after every test, because each test
 * changes it.
 */
package comm.cchong.HealthPlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.upload.PedometerManager;
import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.HealthPlan.bloodPressure.BloodPressTrainExericeActivity;
import comm.cchong.HealthPlan.vision.VisionTrainActivity;
import comm.cchong.HealthPlan.vision.VisionTrainZayanActivity;
import comm.cchong.HeartRatePro.R;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.TimerTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HealthPlanTest {
	/**
	 * Captured when the test instance is built, before any test changes the default.
	 */
	private final Locale mLocale = Locale.getDefault();

	@After
	public void restoreLocale() {
		Locale.setDefault(mLocale);
	}

	private static String text(Fragment tab, int id) {
		return ((TextView) tab.getView().findViewById(id)).getText().toString();
	}

	/**
	 * Hosts the fragment in a new started activity, runs the add at once and idles, so its views
	 * exist before they are read.
	 */
	private static Fragment showTab(Fragment tab) {
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getSupportFragmentManager().beginTransaction().add(tab, "plan").commit();
		host.getSupportFragmentManager().executePendingTransactions();
		shadowOf(Looper.getMainLooper()).idle();
		return tab;
	}

	@Test
	public void chineseTabCountsEachPlanFromTodaysFlagsAndFollowsTheSteps() {
		Locale.setDefault(Locale.CHINA);
		Application app = RuntimeEnvironment.getApplication();
		// Two vision flags count as 2 on the vision plan, and plans with no flag written show 0.
		CoinGainChecker.writeData(app, "visionTrain3", "1");
		CoinGainChecker.writeData(app, "visionTrain7", "1");
		CoinGainChecker.writeData(app, "listenTrain2", "1");
		CoinGainChecker.writeData(app, "bloodPressTrain2", "1");
		Fragment tab = showTab(new HealthPlanFragment());

		assertEquals("2/9", text(tab, R.id.vision_train_value));
		assertEquals("1/5", text(tab, R.id.listen_train_value));
		assertEquals("1/3", text(tab, R.id.bloodpress_train_value));
		assertEquals("0/3", text(tab, R.id.weight_train_value));
		assertEquals("0/1", text(tab, R.id.xinli_train_value));

		// The step count is read first, so the check does not depend on steps stored earlier; one
		// onStep call adds exactly one.
		int before = PedometerManager.sharedInstance().getDataToday().getStep();
		PedometerManager.sharedInstance().onStep(null, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(String.valueOf(before + 1), text(tab, R.id.pedometer_textview_steps));
	}

	@Test
	public void bloodPressureExercisePlaysCountsDownAndMovesTheTabsCount() throws Exception {
		Locale.setDefault(Locale.US);
		// Every media source reports a duration of 29000 ms, so the guidance runs about 29 seconds
		// on the looper clock.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(29000, 0));
		ActivityController<BloodPressTrainExericeActivity> exercise = Robolectric.buildActivity(BloodPressTrainExericeActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// The guidance plays with its one-second timer; the test ticks in its place, by Robolectric's clock.
		TimerTask tick = ReflectionHelpers.getField(exercise.get(), "mTimerTask");
		// A java.util.Timer runs on its own thread in real time, which the paused looper clock
		// does not drive. So the task is kept, the timer is stopped, and mNumber is set back to 0
		// before ticking.
		ReflectionHelpers.callInstanceMethod(exercise.get(), "stopTimer");
		ReflectionHelpers.setField(exercise.get(), "mNumber", 0);
		// Three ticks, each followed by one second of looper time, leave 26 on screen.
		for (int second = 0; second < 3; second++) {
			tick.run();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		}
		assertEquals("26", ((TextView) exercise.get().findViewById(R.id.cc_time_dao)).getText().toString());

		// The guidance plays to its end: today's exercise is recorded and the tab counts it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		// Thirty more seconds pass the 29 s guidance end. The record is looked up by today's date
		// in yyyy-MM-dd form.
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		assertEquals("1", CoinGainChecker.getInstance(exercise.get()).getTijianItemByDay(today, "bloodPressTrain1").getValue());
		// The tab is read in the Chinese locale, as in the first test.
		Locale.setDefault(Locale.CHINA);
		assertEquals("1/3", text(showTab(new HealthPlanFragment()), R.id.bloodpress_train_value));

		// Playing again, and leaving the screen, each release the player before.
		MediaPlayer played = ReflectionHelpers.getField(exercise.get(), "mediaPlayer");
		// The player held before playContent must be at END afterwards, so it was released before
		// a new one took its place. The newer player is then released by pause, stop and destroy.
		exercise.get().playContent();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(played).getState());
		played = ReflectionHelpers.getField(exercise.get(), "mediaPlayer");
		exercise.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(played).getState());
	}

	@Test
	public void visionExerciseCountsDownLoopsAndOnlyAWholeRunCountsOnTheTab() throws Exception {
		Locale.setDefault(Locale.CHINA);
		VisionTrainActivity menu = Robolectric.buildActivity(VisionTrainActivity.class).setup().get();
		// The button starts the exercise screen, and its intent is reused for both runs below.
		menu.findViewById(R.id.zayan).performClick();
		Intent opened = shadowOf(menu).getNextStartedActivity();
		assertEquals(VisionTrainZayanActivity.class.getName(), opened.getComponent().getClassName());

		// Left after the countdown: nothing is recorded.
		ActivityController<VisionTrainZayanActivity> early = Robolectric.buildActivity(VisionTrainZayanActivity.class, opened).setup();
		// Two seconds cover the countdown, which ends showing 0. The screen is left straight
		// after, and 70 s of idling let any leftover work run, yet the tab stays at 0/9.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("0", ((TextView) early.get().findViewById(R.id.cc_time_dao)).getText().toString());
		early.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
		assertEquals("0/9", text(showTab(new HealthPlanFragment()), R.id.vision_train_value));

		// A whole run: the ball keeps showing until the exercise is done, then the tab counts it.
		ActivityController<VisionTrainZayanActivity> whole = Robolectric.buildActivity(VisionTrainZayanActivity.class, opened).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// The countdown started the exercise's timer, which shows the ball; the test ticks in its place, by Robolectric's clock.
		assertNotNull(ReflectionHelpers.getField(whole.get(), "mTimer"));
		// The real timer is stopped, and one fresh task from newTimerTask is run by hand.
		ReflectionHelpers.callInstanceMethod(whole.get(), "stopTimer");
		((TimerTask) ReflectionHelpers.callInstanceMethod(whole.get(), "newTimerTask")).run();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(View.VISIBLE, whole.get().findViewById(R.id.cc_ball_cover).getVisibility());
		// Sixty more seconds end the exercise, so the done text shows and the tab counts one whole
		// run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals(whole.get().getString(R.string.cc_train_done), ((TextView) whole.get().findViewById(R.id.cc_time_dao)).getText().toString());
		assertEquals("1/9", text(showTab(new HealthPlanFragment()), R.id.vision_train_value));
	}
}
