/*
 * Checks the hearing-range test end to end by driving ListenMeasureFragment, hosted in a bare
 * FragmentActivity, with three taps of its listen button. Between the taps, riseTo advances the
 * main looper one tone step at a time. listen then compares the frequencies at the second and
 * third taps with the extras of the started result activity and with today's stored "listen" item,
 * and opens that result screen. The test runs two ranges and checks that the result text follows
 * the high end.
 */
package comm.cchong.Measure.listening;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.HeartRatePro.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListenMeasureTest {

    /** Lets the tone rise until it reaches the frequency. */
    private static int riseTo(ListenMeasureFragment test, int hz) {
        // Each pass idles the main looper by one STEP_MS so the fragment can raise mFreq. The
        // value returned may overshoot hz when a step jumps past it, so callers keep the returned
        // value, not hz. If mFreq never rises, this loop never ends.
        while (test.mFreq < hz) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ListenMeasureFragment.STEP_MS));
        }
        return test.mFreq;
    }

    /**
     * Hears the rising tone at 1 kHz and stops it at the given frequency; returns the result screen
     * showing the range.
     */
    private static ListenMeasureResultActivity listen(int stopHz) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ListenMeasureFragment test = new ListenMeasureFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, test).commit();
        // Runs the commit at once, so the fragment's view, and with it listen_btn, exists before
        // the first click.
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.findViewById(R.id.listen_btn).performClick();
        // The first tap starts the tone; the frequency read just before the second tap must come
        // back as valueStart.
        int start = riseTo(test, 1000);
        activity.findViewById(R.id.listen_btn).performClick();
        int end = riseTo(test, stopHz);
        // The third tap ends the range; the frequency read before it must come back as valueEnd.
        activity.findViewById(R.id.listen_btn).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(start, next.getIntExtra("valueStart", 0));
        assertEquals(end, next.getIntExtra("valueEnd", 0));
        // The stored value joins both ends, so a start of 1000 and an end of 12500 read
        // "1000~12500Hz". The second call in the test must find its own range here, so a later
        // measurement replaces the day's item.
        assertEquals(start + "~" + end + "Hz", CoinGainChecker.getInstance(activity).getTijianItemByDay(CoinGainChecker.today(), "listen").getValue());
        return Robolectric.buildActivity(ListenMeasureResultActivity.class, next).setup().get();
    }

    @Test
    public void theRangeHeardIsStoredAndJudgedByItsHighEnd() {
        // Both runs start near 1 kHz, so only the high end differs: 12500 must give the 12000 text
        // and 17500 the 17000 text.
        ListenMeasureResultActivity result = listen(12500);
        assertEquals(result.getString(R.string.cc_measure_listen_result_12000), ((TextView) result.findViewById(R.id.result_txt)).getText().toString());

        result = listen(17500);
        assertEquals(result.getString(R.string.cc_measure_listen_result_17000), ((TextView) result.findViewById(R.id.result_txt)).getText().toString());
    }
}
