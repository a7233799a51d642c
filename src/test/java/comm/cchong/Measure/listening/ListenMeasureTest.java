package comm.cchong.Measure.listening;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.HeartRatePro.R;
import comm.cchong.Measure.SingleMeasureCardiographActivity;
import comm.cchong.Measure.SnsshotBasePage;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListenMeasureTest {

    private static void waitSteps(int steps) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ListenMeasureFragment.STEP_MS * steps));
    }

    /**
     * Hears the rising tone after 10 steps (1020 Hz) and stops it after the given number of further
     * steps; returns the result screen showing the range.
     */
    private static ListenMeasureResultActivity listen(int moreSteps) {
        Intent intent = new Intent().putExtra("l_key_measure_type", SnsshotBasePage.MEASURE_LISTEN);
        SingleMeasureCardiographActivity activity = Robolectric.buildActivity(SingleMeasureCardiographActivity.class, intent).setup().get();
        activity.findViewById(R.id.listen_btn).performClick();
        waitSteps(10);
        activity.findViewById(R.id.listen_btn).performClick();
        waitSteps(moreSteps);
        activity.findViewById(R.id.listen_btn).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(1020, next.getIntExtra("valueStart", 0));
        int end = 1020 + moreSteps * 100;
        assertEquals(end, next.getIntExtra("valueEnd", 0));
        assertEquals("1020~" + end + "Hz", CoinGainChecker.getInstance(activity).getTijianItemByDay(CoinGainChecker.today(), "listen").getValue());
        return Robolectric.buildActivity(ListenMeasureResultActivity.class, next).setup().get();
    }

    @Test
    public void theRangeHeardIsStoredAndJudgedByItsHighEnd() {
        ListenMeasureResultActivity result = listen(110);
        assertEquals("12020", ((TextView) result.findViewById(R.id.bmp_info2)).getText().toString());
        assertEquals(result.getString(R.string.cc_measure_listen_result_12000), ((TextView) result.findViewById(R.id.result_txt)).getText().toString());

        result = listen(160);
        assertEquals(result.getString(R.string.cc_measure_listen_result_17000), ((TextView) result.findViewById(R.id.result_txt)).getText().toString());
    }
}
