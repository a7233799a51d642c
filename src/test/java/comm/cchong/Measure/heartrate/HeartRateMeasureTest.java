/*
 * Robolectric tests for heart-rate measuring from camera frames, a hand-picked rate and a failed
 * measure, and for the result screen's links and coin. CameraStandIn sets the pulse the frames
 * carry. Stored records are read back as "heartRate", and their extra text tells a camera reading
 * from a hand-entered one.
 */
package comm.cchong.Measure.heartrate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BloodAssistant.Modules.CoinModule.CoinTestSupport;
import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.DataRecorder.DataGrapActivity;
import comm.cchong.DataRecorder.record.DataRecord;
import comm.cchong.HeartRatePro.R;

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
public class HeartRateMeasureTest {

    /**
     * Returns the newest "heartRate" record, or null when none has been stored.
     */
    private static DataRecord lastRecord(android.content.Context context) {
        ArrayList<DataRecord> records = CoinGainChecker.getInstance(context).getItemsByType("heartRate");
        return records.isEmpty() ? null : records.get(records.size() - 1);
    }

    @Test
    public void phoneTabMeasuresThePulseFromCameraFramesStoresAndShowsIt() {
        CameraStandIn.setRates(72, 15);
        HeartRateMeasureActivity activity = Robolectric.buildActivity(HeartRateMeasureActivity.class).setup().visible().get();
        activity.findViewById(R.id.phoneMeasureMask).performClick();
        // 21 s of clock time let the camera measure finish and start the result screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HeartrateResultActivity.class.getName(), next.getComponent().getClassName());
        int rate = next.getIntExtra("rate", 0);
        // The measured rate must be within 2 beats of the 72 set on the camera frames.
        assertTrue("rate " + rate, Math.abs(rate - 72) <= 2);
        assertEquals("" + rate, lastRecord(activity).getValue());
        // A camera reading is stored with the extra "type:mobile;", and a hand-picked one with
        // "type:hand;".
        assertEquals("type:mobile;", lastRecord(activity).extra);

        HeartrateResultActivity result = Robolectric.buildActivity(HeartrateResultActivity.class, next).setup().get();
        assertEquals("" + rate, ((TextView) result.findViewById(R.id.bmp_info)).getText().toString());
        // History opens with the record type "heartRate", and trend opens the graph screen.
        result.findViewById(R.id.result_history).performClick();
        assertEquals("heartRate", shadowOf(result).getNextStartedActivity().getStringExtra("type"));
        result.findViewById(R.id.result_trend).performClick();
        assertEquals(DataGrapActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resultTakesTodaysCoin() throws Exception {
        // Logs in through CoinTestSupport so the coin request can succeed.
        CoinTestSupport.login();
        HeartrateResultActivity result = Robolectric.buildActivity(HeartrateResultActivity.class,
                new Intent().putExtra("rate", 70)).setup().visible().get();
        // The coin button disappears once the request finishes, and the info text then says
        // today's coin was taken.
        result.findViewById(R.id.coin_gain).performClick();
        CoinTestSupport.waitUntil(() -> result.findViewById(R.id.coin_gain).getVisibility() == View.GONE);
        assertEquals(result.getString(R.string.cc_measure_check_you_had_gained_today),
                ((TextView) result.findViewById(R.id.coin_info)).getText().toString());
    }

    @Test
    public void handTabStoresThePickedRateAndShowsIt() {
        // Tab 2 is the hand-entry tab. Its fragment is found by the ViewPager tag for position 2.
        Intent intent = new Intent().putExtra("tabID", 2);
        HeartRateMeasureActivity activity = Robolectric.buildActivity(HeartRateMeasureActivity.class, intent).setup().visible().get();
        HeartRateMeasureHandFragment hand = (HeartRateMeasureHandFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.measure_viewpager + ":2");
        // Gallery positions start at MIN_RATE, so rate 80 is at position 80 − MIN_RATE.
        hand.mGallery.setSelection(80 - HeartRateMeasureHandFragment.MIN_RATE);
        hand.getView().findViewById(R.id.hand_measure_ok).performClick();

        assertEquals("80", lastRecord(activity).getValue());
        assertEquals("type:hand;", lastRecord(activity).extra);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(80, next.getIntExtra("rate", 0));
    }

    @Test
    public void noPulseOpensTheFailedScreenAndStoresNothing() {
        // Frames with no pulse make the measure fail, so the failed screen opens and no record is
        // stored.
        CameraStandIn.setRates(0, 0);
        HeartRateDirectMeasureActivity activity = Robolectric.buildActivity(HeartRateDirectMeasureActivity.class).setup().visible().get();
        activity.findViewById(R.id.phoneMeasureMask).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HeartRateFailedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(null, lastRecord(activity));

        HeartRateFailedActivity failed = Robolectric.buildActivity(HeartRateFailedActivity.class, next).setup().get();
        // Tapping remeasure on the failed screen finishes it.
        failed.findViewById(R.id.btn_remeasure).performClick();
        assertTrue(failed.isFinishing());
    }
}
