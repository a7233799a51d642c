/*
 * Measures lung capacity by running LungsBreatheMeasureActivity against MicrophoneStandIn, with
 * the app's clock stepped 0.1 s at a time until the screen starts its result activity. After each
 * step, blow waits for the recording thread to read the sound and go back to its timed sleep. This
 * keeps the clock from moving while a sample is being weighed. The rate in the result intent must
 * equal the newest stored "lungsBreath" record. The tests compare a weak and a strong blow, check
 * the level text on the result screen, and check a blow cut short at the edge of a pass.
 */
package comm.cchong.Measure.lungsbreathe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.DataRecorder.record.DataRecord;
import comm.cchong.HeartRatePro.R;

import java.time.Duration;
import java.util.ArrayList;

import devices.MicrophoneStandIn;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// its package instrumented, so that System.currentTimeMillis in the recording thread reads Robolectric's clock
@Config(instrumentedPackages = "comm.cchong.Measure.lungsbreathe")
public class LungsBreatheMeasureTest {

    /**
     * Blows into the test screen, the app's clock running in steps of 0.1 s; before each step the
     * recording thread has read and weighed what the clock made. Returns the result screen's intent.
     */
    private static Intent blow(int strength, double seconds) throws Exception {
        // The blow is set before the activity exists, so the recording thread meets it from its
        // first read.
        MicrophoneStandIn.blow(strength, seconds);
        LungsBreatheMeasureActivity activity = Robolectric.buildActivity(LungsBreatheMeasureActivity.class).setup().get();
        activity.findViewById(R.id.start_btn).performClick();
        // The fragment's recording thread is kept so that each step can wait on its state.
        BlowRecordThread record = ((LungsBreatheFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment)).mRecord;
        Intent next = null;
        for (int i = 1; i < 250 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // First the thread must have read what the clock step produced, then it must be
            // sleeping (TIMED_WAITING) or finished before the next step.
            MicrophoneStandIn.awaitRead();
            while (record.isAlive() && record.getState() != Thread.State.TIMED_WAITING) {
                Thread.sleep(1);
            }
            next = shadowOf(activity).getNextStartedActivity();
        }
        ArrayList<DataRecord> records = CoinGainChecker.getInstance(activity).getItemsByType("lungsBreath");
        // The record holds the rate as text, so a rate of 4200 must be stored as "4200".
        assertEquals("" + next.getIntExtra("rate", 0), records.get(records.size() - 1).getValue());
        return next;
    }

    @Test
    public void aStrongerBlowGivesAGreaterCapacityShownOnTheResult() throws Exception {
        Intent weak = blow(300, 9);
        Intent strong = blow(3000, 9);
        int weakValue = weak.getIntExtra("rate", 0);
        int strongValue = strong.getIntExtra("rate", 0);
        // The weak blow must still exceed 1000, and the strong one must exceed it; the message
        // shows both values.
        assertTrue(weakValue + " < " + strongValue, weakValue > 1000 && strongValue > weakValue);

        LungsBreatheResultActivity result = Robolectric.buildActivity(LungsBreatheResultActivity.class, strong).setup().get();
        assertEquals("" + strongValue, ((TextView) result.findViewById(R.id.bmp_info)).getText().toString());
        String text = ((TextView) result.findViewById(R.id.result_txt)).getText().toString();
        assertTrue(text, java.util.Arrays.asList(result.getResources().getStringArray(
                strongValue > 5500 ? R.array.cc_lungsbreath_level_4 : R.array.cc_lungsbreath_level_3)).contains(text));
    }

    /** Seven loud passes: the blow starts on the last of them and stops on the next, none weighed. */
    @Test
    public void aBlowEndingOnThePassAfterItsStartStillGivesItsLength() throws Exception {
        int value = blow(3000, 7).getIntExtra("rate", 0);
        // Above 3000 shows that the blow's length was counted though no pass weighed it.
        assertTrue("" + value, value > 3000);
    }
}
