/*
 * Robolectric tests for the health-plan training screens. Hub activities are clicked to check
 * which activity each button starts, and practice screens are used to check that finishing an item
 * raises the count on the plan tab. The looper runs in paused mode, so the main looper is idled
 * after each step that posts work and before views are read. tabCount builds a fresh
 * HealthPlanFragment on every call, so each count comes from what the practice screens stored, not
 * from a fragment that was already showing.
 */
package comm.cchong.HealthPlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.PedometerActivity;
import comm.cchong.HealthPlan.bloodPressure.BloodPressTrainExericeActivity;
import comm.cchong.HealthPlan.bloodPressure.BloodPressTrainTeaActivity;
import comm.cchong.HealthPlan.bloodPressure.BloodPressTrainZhuyuActivity;
import comm.cchong.HealthPlan.bloodPressure.BloodPressureTrainActivity;
import comm.cchong.HealthPlan.listen.ListenTrainActivity;
import comm.cchong.HealthPlan.loseWeight.LoseWeightTrainActivity;
import comm.cchong.HealthPlan.loseWeight.LoseWeightTrainExericeActivity;
import comm.cchong.HealthPlan.loseWeight.SixPackExeActivity;
import comm.cchong.HealthPlan.xinli.XinliTrainActivity;
import comm.cchong.HeartRatePro.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Locale;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TrainingTest {

	/**
	 * Returns the text of one count view on a newly built plan tab, for example "1/3". The default
	 * locale is set to China before the host is built, and that change stays in effect for the
	 * rest of the JVM. The fragment is added without a container under the tag "plan".
	 * executePendingTransactions commits it at once so getView is not null, and idling the looper
	 * then runs any work the fragment posted before the text is read.
	 */
	private static String tabCount(int id) {
		Locale.setDefault(Locale.CHINA);
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		HealthPlanFragment tab = new HealthPlanFragment();
		host.getSupportFragmentManager().beginTransaction().add(tab, "plan").commit();
		host.getSupportFragmentManager().executePendingTransactions();
		shadowOf(Looper.getMainLooper()).idle();
		return ((TextView) tab.getView().findViewById(id)).getText().toString();
	}

	/**
	 * Turns a started intent into its target class so tests can compare it with class literals.
	 * The intent must be explicit, because an implicit one has no component. A class name that
	 * cannot be loaded becomes an AssertionError, so the test fails without needing a throws
	 * clause.
	 */
	private static Class<?> classOf(android.content.Intent intent) {
		try {
			return Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Clicks the view and returns the class of the next started activity. getNextStartedActivity
	 * takes that intent off the queue, so repeated calls on the same screen each see only their
	 * own click. A click that starts nothing gives null, and classOf then fails.
	 */
	private static Class<?> opened(Activity screen, int id) {
		screen.findViewById(id).performClick();
		return classOf(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void bloodPressureHubOpensItsScreensAndTheFootBathRecordsItsFlag() {
		Activity hub = Robolectric.buildActivity(BloodPressureTrainActivity.class).setup().get();
		assertEquals(BloodPressTrainExericeActivity.class, opened(hub, R.id.bloodpress_exercise));
		assertEquals(BloodPressTrainTeaActivity.class, opened(hub, R.id.bloodpress_tea));
		assertEquals(BloodPressTrainZhuyuActivity.class, opened(hub, R.id.bloodpress_zhuyu));
		// The tea screen only has to be created, started and resumed without throwing. Nothing is
		// read from it.
		Robolectric.buildActivity(BloodPressTrainTeaActivity.class).setup();

		Activity bath = Robolectric.buildActivity(BloodPressTrainZhuyuActivity.class).setup().get();
		// Tapping the third row of the foot-bath screen records its flag and makes that row taller
		// than the first row.
		bath.findViewById(R.id.home_row_3).performClick();
		int tall = bath.findViewById(R.id.home_row_3).getLayoutParams().height;
		assertTrue(tall > bath.findViewById(R.id.home_row_1).getLayoutParams().height);
		// One of the three blood-pressure items now counts, and that item is the foot bath.
		assertEquals("1/3", tabCount(R.id.bloodpress_train_value));
	}

	@Test
	public void sixPackCardsTurnWithTheSelectionAndBothWeightFlagsCount() {
		Activity hub = Robolectric.buildActivity(LoseWeightTrainActivity.class).setup().get();
		assertEquals(LoseWeightTrainExericeActivity.class, opened(hub, R.id.weight_exercise));
		Activity guide = Robolectric.buildActivity(LoseWeightTrainExericeActivity.class).setup().get();
		assertEquals(SixPackExeActivity.class, opened(guide, R.id.weight_sixpack));

		Activity workout = Robolectric.buildActivity(SixPackExeActivity.class).setup().get();
		Gallery flow = (Gallery) workout.findViewById(R.id.fancyCoverFlow);
		// Lets the cover flow lay out its cards before a selection is made.
		shadowOf(Looper.getMainLooper()).idle();
		flow.setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		List<Integer> frames = new ArrayList<>();
		// Eight samples taken 600 ms apart cover 4.8 s. Sample k falls at 600·(k+1) ms, so the
		// frame shown is floor(600·(k+1)/1200) mod 3, which gives 0, 1, 1, 2, 2, 0, 0, 1.
		for (int i = 0; i < 8; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
			ImageView card = (ImageView) flow.getSelectedView().findViewById(R.id.cc_lost_card_image);
			// The shadow drawable reports which resource it was loaded from, so each frame is
			// identified by its drawable id.
			frames.add(shadowOf(card.getDrawable()).getCreatedFromResId());
		}
		// Its own frames, each for 1200 ms: one cycle runs, however often a card was selected.
		int c0 = R.drawable.icon_cyclingcrunch_0, c1 = R.drawable.icon_cyclingcrunch_1, c2 = R.drawable.icon_cyclingcrunch_2;
		assertEquals(List.of(c0, c1, c1, c2, c2, c0, c0, c1), frames);

		assertEquals("1/3", tabCount(R.id.weight_train_value));
		// Selecting card 5 adds the second weight flag, and the tab count moves from 1/3 to 2/3.
		flow.setSelection(5);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2/3", tabCount(R.id.weight_train_value));
	}

	@Test
	public void listeningTonesRecordTheirFlagsAndMoodShowsTheWalk() {
		Activity listen = Robolectric.buildActivity(ListenTrainActivity.class).setup().get();
		ViewGroup tones = (ViewGroup) listen.findViewById(R.id.listen_train_list);
		// Tapping tones 0 and 3 records two of the five listening flags, which gives "2/5".
		tones.getChildAt(0).performClick();
		tones.getChildAt(3).performClick();
		assertEquals("2/5", tabCount(R.id.listen_train_value));

		Activity mood = Robolectric.buildActivity(XinliTrainActivity.class).setup().get();
		// Only the "/5000" step goal at the end of the text is checked, because the walked steps
		// before it can vary.
		assertTrue(((TextView) mood.findViewById(R.id.xinli_steps)).getText().toString().endsWith("/5000"));
		assertEquals(PedometerActivity.class, opened(mood, R.id.xinli_walk));
	}
}
