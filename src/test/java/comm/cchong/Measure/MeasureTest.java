/*
 * Robolectric tests for the measure menu, the multi-step fast check and the single measure
 * screens. CameraStandIn is installed as a shadow and sends camera frames at the heart and breath
 * rates passed to setRates. Results are checked through the records CoinGainChecker keeps for each
 * type, and measures that run on timers are finished by moving the main looper's clock forward.
 */
package comm.cchong.Measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.DataRecorder.record.DataRecord;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;
import comm.cchong.HeartRatePro.R;
import comm.cchong.Measure.heartrate.HeartrateResultActivity;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;

import java.time.Duration;
import java.util.ArrayList;

import devices.CameraStandIn;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraStandIn.class)
public class MeasureTest {

	/**
	 * Returns the value of the newest stored record of the type, or null when there is none, so
	 * tests can also check that nothing was stored.
	 */
	private static String last(Context context, String type) {
		ArrayList<DataRecord> records = CoinGainChecker.getInstance(context).getItemsByType(type);
		return records.isEmpty() ? null : records.get(records.size() - 1).getValue();
	}

	private static void idle(int seconds) {
		// Runs all main-looper work that falls due within the given number of seconds, moving the
		// paused clock forward.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** Starts the camera part on screen and lets the stand-in's frames run for the whole measure. */
	private static void measureWithCamera(FragmentActivity activity) {
		// Tapping the mask starts the camera measure, and 21 s of clock time then let it run to
		// its end.
		activity.findViewById(R.id.phoneMeasureMask).performClick();
		idle(21);
	}

	/** Answers every question of the mood test on screen with the given choice (1 to 4, 0 for none). */
	private static void answerMoodTest(FragmentActivity activity, int choice) {
		LinearLayout questions = (LinearLayout) activity.findViewById(R.id.emotion_questions);
		for (int i = 0; i < questions.getChildCount(); i++) {
			// RadioGroup.check takes a view id, so the choice number is used as the id of the
			// option. Children that are not radio groups are skipped, and a choice of 0 leaves
			// every question unanswered.
			if (choice > 0 && questions.getChildAt(i) instanceof RadioGroup) {
				((RadioGroup) questions.getChildAt(i)).check(choice);
			}
		}
		// Submits the answers, and one second of idling lets the screen handle them.
		activity.findViewById(R.id.emotion_submit).performClick();
		idle(1);
	}

	@Test
	public void menuOpensEachEntryAndTheForcedUpgradeClosesThem() {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		// The fragment is placed in the activity's content view so that its buttons can be found
		// from the activity.
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MeasureMenuFragment()).commit();
		idle(1);
		// Each pair holds a menu view id and the measure type its click must pass as
		// "l_key_measure_type". The default of -1 makes a missing extra fail the check.
		int[][] entries = {{R.id.measure_cardiogram, SnsshotBasePage.MEASURE_CARDIOGRAPH}, {R.id.measure_lungs_breathe, SnsshotBasePage.MEASURE_BREAD},
				{R.id.measure_oxygen, SnsshotBasePage.MEASURE_OXYGEN}, {R.id.measure_eyes, SnsshotBasePage.MEASURE_VISION_SERUO},
				{R.id.measure_tingli, SnsshotBasePage.MEASURE_LISTEN}};
		for (int[] entry : entries) {
			activity.findViewById(entry[0]).performClick();
			Intent next = shadowOf(activity).getNextStartedActivity();
			assertEquals(SingleMeasureCardiographActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(entry[1], next.getIntExtra("l_key_measure_type", -1));
		}
		// Each pair holds a view id and the activity its click must start.
		Object[][] screens = {{R.id.help, StatementActivity.class}, {R.id.measure_list_blood_pressure, BPMeasureDisplayActivity.class},
				{R.id.measure_list_heart_rate, HRMeasureDisplayActivity.class}, {R.id.measure_xinli, EmotionDisplayActivity.class},
				{R.id.measure_main_btn, FastMeasureActivity.class}};
		for (Object[] screen : screens) {
			activity.findViewById((Integer) screen[0]).performClick();
			Intent next = shadowOf(activity).getNextStartedActivity();
			assertEquals(((Class<?>) screen[1]).getName(), next.getComponent().getClassName());
		}
		// The loop above already took the mood entry's intent, so it is clicked again to check the
		// "l_key_direct" flag.
		activity.findViewById(R.id.measure_xinli).performClick();
		assertTrue(shadowOf(activity).getNextStartedActivity().getBooleanExtra("l_key_direct", false));
		// The share button must add a fragment tagged "DAUshare".
		activity.findViewById(R.id.cc_title_share).performClick();
		idle(1);
		assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("DAUshare"));

		// A forced version of "99.0" is above the app's version. After this, menu taps start
		// nothing and the fragment tagged "force" is shown instead.
		AppVersionUpdateRecorder.getInstance(activity).setForceVersion("99.0");
		activity.findViewById(R.id.measure_cardiogram).performClick();
		activity.findViewById(R.id.measure_xinli).performClick();
		idle(1);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("force"));
	}

	@Test
	public void fastCheckWalksItsStepsStoresTheResultsAndScoresEachKeyOnceADay() {
		// The camera frames carry a pulse of 72 and a breath rate of 15.
		CameraStandIn.setRates(72, 15);
		FastMeasureActivity activity = Robolectric.buildActivity(FastMeasureActivity.class).setup().visible().get();
		// Stores the oxygen coin as already taken today, before any step runs.
		CoinGainChecker.writeData(activity, "oxygenCoin", "10");
		// The first camera measure moves the check to step 1, and the second moves it to step 3.
		measureWithCamera(activity);
		assertEquals(1, activity.mStep);
		measureWithCamera(activity);
		assertEquals(3, activity.mStep);
		// Three taps on next take the check from step 3 to step 6, and one more camera measure
		// takes it to step 7.
		for (int step = 3; step < 6; step++) {
			activity.findViewById(R.id.fast_measure_next).performClick();
			idle(1);
		}
		measureWithCamera(activity);
		assertEquals(7, activity.mStep);
		// The three mood tests are answered with choices 3, none and 2, which brings the check to
		// step 10. An unanswered test still advances it.
		answerMoodTest(activity, 3);
		answerMoodTest(activity, 0);
		answerMoodTest(activity, 2);
		assertEquals(10, activity.mStep);
		activity.findViewById(R.id.fast_measure_next).performClick();
		idle(1);
		assertEquals(FastMeasureActivity.STEP_RESULT, activity.mStep);

		// The blood pressure text has the form systolic/diastolic. The value is passed as the
		// failure message so it shows up when the check fails.
		assertTrue(activity.mBloodPressureStr, activity.mBloodPressureStr.matches("\\d+/\\d+"));
		assertTrue(activity.mHeartRateStr, Math.abs(Integer.parseInt(activity.mHeartRateStr) - 72) <= 2);
		// "66" comes from answering choice 3 to every question of the first mood test, and the
		// second test, left blank, scores "0".
		assertEquals("66", activity.mXinliKangyaStr);
		assertEquals("0", activity.mXinliYiyuStr);
		// Each result shown on the result step is also the newest stored record of its type.
		assertEquals(activity.mBloodPressureStr, last(activity, "bloodPressure"));
		assertEquals(activity.mHeartRateStr, last(activity, "heartRate"));
		assertEquals(activity.mOxygenStr, last(activity, "oxygen"));
		assertEquals("66", last(activity, "xinliKangya"));
		// The oxygen coin was taken today, so its step adds no points.
		assertEquals(50, activity.mScoreValue);
		// The score view shows the same value as mScoreValue.
		assertEquals("50", activity.mScoreView.getText().toString());

		// Taking the coin without a logged-in user opens the login screen with a "z13" extra.
		activity.findViewById(R.id.fast_result_coin).performClick();
		Intent login = shadowOf(activity).getNextStartedActivity();
		assertEquals(CChongLoginActivity40.class.getName(), login.getComponent().getClassName());
		assertNotNull(login.getStringExtra("z13"));
	}

	@Test
	public void singleMeasuresStoreAndShowTheirResults() {
		CameraStandIn.setRates(72, 15);
		BPMeasureDisplayActivity bp = Robolectric.buildActivity(BPMeasureDisplayActivity.class).setup().visible().get();
		measureWithCamera(bp);
		// The first blood pressure reading, taken with no calibration, is shown and stored.
		String first = ((TextView) bp.findViewById(R.id.single_measure_result)).getText().toString();
		assertEquals(first, last(bp, "bloodPressure"));
		// Calibrated (as the login reply's Fix) with a cuff reading for the pulse just measured, the same pulse gives that reading.
		PreferenceUtils.set(bp, "cc3", "130/85," + bp.mMeasure.mLastK);
		// The second measure reads the same pulse, so with the stored calibration it should come
		// out within 3 of 130 and within 2 of 85.
		measureWithCamera(bp);
		String[] calibrated = last(bp, "bloodPressure").split("/");
		assertTrue(last(bp, "bloodPressure"), Math.abs(Integer.parseInt(calibrated[0]) - 130) <= 3);
		assertTrue(last(bp, "bloodPressure"), Math.abs(Integer.parseInt(calibrated[1]) - 85) <= 2);

		// The cardiogram measure type runs on the shared single-measure screen.
		Intent cardiogram = new Intent().putExtra("l_key_measure_type", SnsshotBasePage.MEASURE_CARDIOGRAPH);
		SingleMeasureCardiographActivity single = Robolectric.buildActivity(SingleMeasureCardiographActivity.class, cardiogram).setup().visible().get();
		measureWithCamera(single);
		// A finished cardiogram measure opens the heart-rate result, and the value it shows is
		// stored as a heart-rate record.
		assertEquals(HeartrateResultActivity.class.getName(), shadowOf(single).getNextStartedActivity().getComponent().getClassName());
		assertEquals(((TextView) single.findViewById(R.id.single_measure_result)).getText().toString(), last(single, "heartRate"));

		EmotionDisplayActivity mood = Robolectric.buildActivity(EmotionDisplayActivity.class).setup().visible().get();
		// Opens the self-esteem test, which is then submitted with no answers.
		mood.findViewById(R.id.emotion_zibi).performClick();
		idle(1);
		answerMoodTest(mood, 0);
		// A blank submission stores nothing and shows the no-answer text in place of a score.
		assertNull(last(mood, "xinliZibi"));
		assertEquals(mood.getString(R.string.cc_measure_xinli_no_answer), ((TextView) mood.findViewById(R.id.emotion_result)).getText().toString());
		mood.findViewById(R.id.emotion_zibi).performClick();
		idle(1);
		// Answering choice 4 to every question of the same test stores "100".
		answerMoodTest(mood, 4);
		assertEquals("100", last(mood, "xinliZibi"));
	}
}
