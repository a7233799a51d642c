/*
 * Robolectric tests for breath-rate measuring in three ways: from the pulse wave of camera frames,
 * from microphone sound counted over a minute, and from the direct screen that stores the rate and
 * closes. CameraStandIn and MicrophoneStandIn set the breath rate the input carries. Each test
 * then checks the rate passed on, compared with that setting, against the newest "breathRate"
 * record.
 */
package comm.cchong.Measure.breatheRate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.DataRecorder.record.DataRecord;
import comm.cchong.HeartRatePro.R;

import java.time.Duration;
import java.util.ArrayList;

import devices.CameraStandIn;
import devices.MicrophoneStandIn;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraStandIn.class)
public class BreathRateMeasureTest {

    /**
     * Returns the newest "breathRate" record, or null when none has been stored.
     */
    private static DataRecord lastRecord(Context context) {
        ArrayList<DataRecord> records = CoinGainChecker.getInstance(context).getItemsByType("breathRate");
        return records.isEmpty() ? null : records.get(records.size() - 1);
    }

    /**
     * The "tabID" extra picks the starting tab. The activity is made visible so its views are
     * attached and can take clicks.
     */
    private static BreathRateMeasureActivity open(int tab) {
        Intent intent = new Intent().putExtra("tabID", tab);
        return Robolectric.buildActivity(BreathRateMeasureActivity.class, intent).setup().visible().get();
    }

    @Test
    public void cameraTabFindsTheBreathRateInThePulseWave() {
        CameraStandIn.setRates(72, 15);
        BreathRateMeasureActivity activity = open(0);
        activity.findViewById(R.id.phoneMeasureMask).performClick();
        // A camera breath measure needs 41 s of clock time, about twice the 21 s that a heart-rate
        // measure uses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));

        Intent next = shadowOf(activity).getNextStartedActivity();
        int rate = next.getIntExtra("rate", 0);
        // The rate found in the pulse wave must be within 1 breath of the 15 that was set.
        assertTrue("rate " + rate, Math.abs(rate - 15) <= 1);
        assertEquals("" + rate, lastRecord(activity).getValue());

        // Stores a heart-rate coin as taken today, before the result screen is built.
        CoinGainChecker.writeData(activity, "heartRateCoin", "3");
        BreathRateResultActivity result = Robolectric.buildActivity(BreathRateResultActivity.class, next).setup().get();
        assertEquals("" + rate, ((TextView) result.findViewById(R.id.bmp_info)).getText().toString());
        // The heart-rate coin taken today does not hide the coin button on the breath result.
        assertEquals(View.VISIBLE, result.findViewById(R.id.coin_gain).getVisibility());
    }

    @Test
    public void voiceTabCountsTheBreathsOfAMinute() throws Exception {
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        MicrophoneStandIn.breathe(15);
        BreathRateMeasureActivity activity = open(1);
        // The ViewPager's fragment is found by the tag FragmentPagerAdapter gives it:
        // "android:switcher:", the pager id, then the position.
        BreathRateSoundFragment voice = (BreathRateSoundFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.measure_viewpager + ":1");
        voice.getView().findViewById(R.id.phoneMeasureMask).performClick();
        // Keeps a reference to the recording thread so the test can check that it ends.
        Thread recorder = voice.mRecord;
        // 610 steps of 100 ms make 61 s, one minute of breathing plus a margin. After each step
        // the test blocks in MicrophoneStandIn.awaitRead before moving the clock again.
        for (int i = 0; i < 610; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            MicrophoneStandIn.awaitRead();
        }

        Intent next = shadowOf(activity).getNextStartedActivity();
        // The voice tab opens the result screen by action name, not by class.
        assertEquals("comm.cchong.measure.breatheRate.BreathRateResultActivity", next.getAction());
        int rate = next.getIntExtra("rate", 0);
        assertTrue("rate " + rate, Math.abs(rate - 15) <= 1);
        assertEquals("" + rate, lastRecord(activity).getValue());
        // After the voice measure the wake lock is no longer held and the recorder thread has
        // stopped within 2 s.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        recorder.join(2000);
        assertFalse(recorder.isAlive());
    }

    @Test
    public void directMeasureStoresTheRateAndCloses() {
        CameraStandIn.setRates(60, 12);
        BreathRateDirectMeasureActivity activity = Robolectric.buildActivity(BreathRateDirectMeasureActivity.class).setup().visible().get();
        activity.findViewById(R.id.phoneMeasureMask).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));

        // The direct screen stores exactly the 12 breaths that were set and then finishes.
        assertEquals("12", lastRecord(activity).getValue());
        assertTrue(activity.isFinishing());
    }
}
