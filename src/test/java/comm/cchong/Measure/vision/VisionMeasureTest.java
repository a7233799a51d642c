/*
 * Exercises four vision screens and checks what each stores for today under its own type key. The
 * acuity tab is driven by synthetic swipes in the direction the fragment shows. The
 * colour-blindness plates are answered from the plates resource, with one answer taken wrong. In
 * the colour game, each odd square is found after one wrong tap. The last test claims the daily
 * coin from the colour game result. Fields such as mDirection, mLine and mOddIndex are read
 * directly to know the expected answer.
 */
package comm.cchong.Measure.vision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import comm.cchong.BloodAssistant.Modules.CoinModule.CoinTestSupport;
import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.DataRecorder.MPChart.HistoryBubbleChartActivity;
import comm.cchong.HealthPlan.vision.VisionExeHistory;
import comm.cchong.HeartRatePro.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VisionMeasureTest {
    /**
     * Offsets of 200 px indexed by direction: 0 right, 1 down, 2 left, 3 up, since screen y grows
     * downward.
     */
    private static final float[][] SWIPES = {{200, 0}, {0, 200}, {-200, 0}, {0, -200}};

    private static String stored(Context context, String type) {
        return CoinGainChecker.getInstance(context).getTijianItemByDay(CoinGainChecker.today(), type).getValue();
    }

    private static void swipe(VisionMeasureActivity activity, int direction) {
        long now = SystemClock.uptimeMillis();
        // The down is at (300,300) and the up 100 ms later at the offset point, so direction 1
        // ends at (300,500).
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP,
                300 + SWIPES[direction][0], 300 + SWIPES[direction][1], 0));
    }

    @Test
    public void acuityTabScoresTheSwipesAndStoresTheLastLineRead() {
        VisionMeasureActivity activity = Robolectric.buildActivity(VisionMeasureActivity.class,
                new Intent().putExtra("tabID", 1)).setup().visible().get();
        // Tab 1 was opened through the tabID extra, so its adapter item is the acuity fragment.
        VisionValueFragment value = (VisionValueFragment) ((TabPagerAdapter) activity.mViewPager.getAdapter()).getItem(1);
        value.getView().findViewById(R.id.start_btn).performClick();
        swipe(activity, value.mDirection);
        swipe(activity, value.mDirection);
        // Two swipes matching mDirection move two lines on, to mLine 2.
        assertEquals(2, value.mLine);
        // Adding 1 and then 2 to the direction, mod 4, always differs from the shown one, so both
        // swipes are misses; after them the stored acuity must be "4.1".
        swipe(activity, (value.mDirection + 1) % 4);
        swipe(activity, (value.mDirection + 2) % 4);
        assertEquals("4.1", stored(activity, "visonSeruo"));

        // Starts a new run, then taps the third tab header; a swipe after that must leave mLine at
        // 0, so this fragment scores no swipes once its tab is left.
        value.getView().findViewById(R.id.start_btn).performClick();
        ((ViewGroup) activity.findViewById(R.id.msg_tabs_layout_tabs)).getChildAt(2).performClick();
        swipe(activity, value.mDirection);
        assertEquals(0, value.mLine);
    }

    @Test
    public void colourBlindnessPlatesCountTheRightAnswers() {
        VisionSemangActivity activity = Robolectric.buildActivity(VisionSemangActivity.class).setup().get();
        VisionSemangFragment semang = (VisionSemangFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        activity.findViewById(R.id.start_btn).performClick();
        String[] plates = activity.getResources().getStringArray(R.array.vision_semang_plates);
        for (int i = 0; i < plates.length; i++) {
            // Each plate line is split on '|'. Every plate but the first is answered with field 0,
            // while the first takes field 1, so one answer is wrong and ten plates must store
            // "9/10".
            String answer = plates[i].split("\\|")[i == 0 ? 1 : 0];
            // Clicks the one option whose label equals the answer; if none matches, that plate
            // gets no click.
            for (int id : new int[]{R.id.option_1, R.id.option_2, R.id.option_3}) {
                Button option = (Button) activity.findViewById(id);
                if (option.getText().toString().equals(answer)) {
                    option.performClick();
                    break;
                }
            }
        }
        assertEquals((plates.length - 1) + "/" + plates.length, stored(activity, "visionSemang"));
        assertTrue(activity.isFinishing());

        // The history screen's semang entry must open the bubble chart for the same "visionSemang"
        // key.
        VisionExeHistory history = Robolectric.buildActivity(VisionExeHistory.class).setup().get();
        history.findViewById(R.id.history_semang).performClick();
        Intent chart = shadowOf(history).getNextStartedActivity();
        assertEquals(HistoryBubbleChartActivity.class.getName(), chart.getComponent().getClassName());
        assertEquals("visionSemang", chart.getStringExtra("type"));
    }

    @Test
    public void colourGameScoresTheOddSquaresFoundInAMinute() {
        VisionMeasureActivity activity = Robolectric.buildActivity(VisionMeasureActivity.class).setup().visible().get();
        activity.mViewPager.setCurrentItem(4);
        // Idling lets the pager create page 4, so its fragment's view exists before start_btn is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        VisionColorGameFragment game = (VisionColorGameFragment) ((TabPagerAdapter) activity.mViewPager.getAdapter()).getItem(4);
        game.getView().findViewById(R.id.start_btn).performClick();
        ViewGroup grid = (ViewGroup) game.getView().findViewById(R.id.color_grid);
        // The grid holds n rows of n squares, so square k sits in row k/n, column k%n. Each pass
        // first taps the square after the odd one, wrapping at n*n, and then the odd one. With n=3
        // and odd=8, the wrong tap hits row 0, column 0 and the right one row 2, column 2. n is
        // read again each pass.
        for (int found = 0; found < 3; found++) {
            int n = grid.getChildCount();
            int odd = game.mOddIndex;
            ((ViewGroup) grid.getChildAt((odd + 1) % (n * n) / n)).getChildAt((odd + 1) % (n * n) % n).performClick();
            ((ViewGroup) grid.getChildAt(odd / n)).getChildAt(odd % n).performClick();
        }
        // Runs the clock one second past the game's length so the game ends and starts its result;
        // three finds must give 3 despite the wrong taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(VisionColorGameFragment.GAME_SECONDS + 1));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(3, next.getIntExtra("value", 0));
        assertEquals("3", stored(activity, "visonColorGame"));
        VisionColorGameResultActivity result = Robolectric.buildActivity(VisionColorGameResultActivity.class, next).setup().get();
        assertEquals(result.getString(R.string.cc_measure_vision_color_game_result, 3, (float) (Math.pow(0.8, 22) * 50)),
                ((TextView) result.findViewById(R.id.result_txt)).getText().toString());
    }

    @Test
    public void colourGameResultTakesTodaysCoin() throws Exception {
        // The coin claim needs a logged-in user; the test waits until the claim button is hidden
        // and the info line reads the already-gained text.
        CoinTestSupport.login();
        VisionColorGameResultActivity result = Robolectric.buildActivity(VisionColorGameResultActivity.class,
                new Intent().putExtra("value", 30)).setup().visible().get();
        result.findViewById(R.id.coin_gain).performClick();
        CoinTestSupport.waitUntil(() -> result.findViewById(R.id.coin_gain).getVisibility() == View.GONE);
        assertEquals(result.getString(R.string.cc_measure_check_you_had_gained_today),
                ((TextView) result.findViewById(R.id.coin_info)).getText().toString());
    }
}
