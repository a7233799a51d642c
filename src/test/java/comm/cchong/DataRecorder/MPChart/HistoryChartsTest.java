/*
 * Tests the history and trend screens' charts against records written before each test through
 * CoinGainChecker. These are two heart-rate values with an empty one between them, and one hearing
 * record holding two numbers joined by a dash. A breadth-first walk of each activity's view tree
 * finds RecordChartView and TextView instances, and the assertions read points, titles and the
 * empty-state text from them.
 */
package comm.cchong.DataRecorder.MPChart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.DataRecorder.DataGrapActivity;
import comm.cchong.HealthPlan.listen.ListenExeHistory;

@RunWith(RobolectricTestRunner.class)
public class HistoryChartsTest {

    @Before
    public void store() {
        CoinGainChecker.writeData(RuntimeEnvironment.getApplication(), "heartRate", "70");
        // The empty value sits between the two real ones; the bar chart later shows two points,
        // with 82 second.
        CoinGainChecker.writeData(RuntimeEnvironment.getApplication(), "heartRate", "");
        CoinGainChecker.writeData(RuntimeEnvironment.getApplication(), "heartRate", "82");
        CoinGainChecker.writeData(RuntimeEnvironment.getApplication(), "listen", "20-16000");
    }

    /**
     * Walks breadth-first from the decor view, using a list as a queue: each removed view is
     * checked against kind and its children are appended, so matches come out in tree-level order.
     */
    private static ArrayList<View> views(Activity activity, Class<?> kind) {
        ArrayList<View> found = new ArrayList<View>();
        ArrayList<View> open = new ArrayList<View>();
        open.add(activity.getWindow().getDecorView());
        while (!open.isEmpty()) {
            View v = open.remove(0);
            if (kind.isInstance(v)) found.add(v);
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) open.add(((ViewGroup) v).getChildAt(i));
            }
        }
        return found;
    }

    /**
     * extras are read as key, value pairs in order, so an odd count makes extras[i + 1] run past
     * the end of the array.
     */
    private static Activity open(Class<? extends Activity> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void historyScreensChartTheTypesRecords() {
        Activity bar = open(HistoryBarChartActivity.class, "type", "heartRate", "type_name", "Heart rate");
        assertEquals("Heart rate", bar.getTitle().toString());
        RecordChartView chart = (RecordChartView) views(bar, RecordChartView.class).get(0);
        assertEquals(2, chart.getPointCount());
        // Point 1 holds a single value, 82, compared with zero tolerance.
        assertArrayEquals(new float[]{82}, chart.getPoint(1), 0);

        Activity two = open(HistoryTwoBarChartActivity.class, "type", "listen", "type_name", "Hearing", "unit_left", "low", "unit_right", "high");
        // The stored 20-16000 is read back as a two-value point.
        assertArrayEquals(new float[]{20, 16000}, ((RecordChartView) views(two, RecordChartView.class).get(0)).getPoint(0), 0);

        // No visionSemang record was written, so no chart is built and exactly one TextView shows
        // the empty message.
        Activity empty = open(HistoryBubbleChartActivity.class, "type", "visionSemang", "type_name", "Colour");
        assertEquals(0, views(empty, RecordChartView.class).size());
        assertEquals(1, views(empty, TextView.class).stream().filter(v -> ((TextView) v).getText().toString().equals("No records yet")).count());
    }

    @Test
    public void trendScreensChartEachStoredType() {
        // The trend screen builds one chart per stored type, two here, and the first holds the two
        // heart-rate points.
        ArrayList<View> charts = views(open(DataGrapActivity.class), RecordChartView.class);
        assertEquals(2, charts.size());
        assertEquals(2, ((RecordChartView) charts.get(0)).getPointCount());
        RecordChartView listen = (RecordChartView) views(open(ListenExeHistory.class), RecordChartView.class).get(0);
        assertArrayEquals(new float[]{20, 16000}, listen.getPoint(0), 0);
    }
}
