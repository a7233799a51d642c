/*
 * Drives the data-recorder fragment's calendar and record list with synthetic touches and clicks.
 * Tapping a day lists that day's stored records, the buttons and horizontal drags change the
 * month, and scrolling the list collapses the calendar to its low height while touching the
 * calendar restores it. Setup stores a heart-rate record and a training flag for today, adds the
 * fragment to a fresh activity, and idles the main looper before the calendar view is looked up.
 */
package comm.cchong.DataRecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Calendar;

import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.HeartRatePro.R;

@RunWith(RobolectricTestRunner.class)
public class DataRecorderFragmentTest {

    private FragmentActivity activity;
    private DataRecorderFragment fragment;
    private CalenderViewWithoutLayout calendar;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Two values are written for today; the first test expects one row in today's list from
        // them.
        CoinGainChecker.writeDataWithExtra(activity, "heartRate", "72", "type:mobile;");
        CoinGainChecker.writeData(activity, "visionTrain1", "1");
        fragment = new DataRecorderFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        // Idles so that work posted during the fragment's creation runs before any view is read.
        shadowOf(Looper.getMainLooper()).idle();
        calendar = (CalenderViewWithoutLayout) fragment.getView().findViewById(R.id.data_calendar);
    }

    private View view(int id) {
        return fragment.getView().findViewById(id);
    }

    /** A finger down at the first x, y pair, drawn through the others, and lifted at the last. */
    private void touch(View v, float... xys) {
        // Every event shares one down time and is spaced 50 ms apart. For example, touch(v, 250,
        // 50, 100, 50) gives a down at (250, 50), one move to (100, 50) at +50 ms and an up there
        // at +100 ms. A single pair gives a down and an up with no move. Afterwards, five seconds
        // of looper time let animations and posted work finish.
        long t = SystemClock.uptimeMillis();
        int n = xys.length / 2;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xys[0], xys[1], 0));
        for (int i = 1; i < n; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, MotionEvent.ACTION_MOVE, xys[2 * i], xys[2 * i + 1], 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * n, MotionEvent.ACTION_UP, xys[2 * n - 2], xys[2 * n - 1], 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** Taps the middle of a cell of the shown month's grid (0..41). */
    private void tapCell(int cell) {
        // Cell size comes from the calendar's height hint, with the grid taken as 7 columns by 6
        // rows inside a 2 px margin. The tap lands at the centre of the chosen cell, for example
        // column 0, row 2 for cell 14.
        int cellWidth = (calendar.heightHint() * 700 / 396 - 4) / 7;
        int cellHeight = (calendar.heightHint() - 4) / 6;
        float x = 2 + (cell % 7) * cellWidth + cellWidth / 2f;
        float y = 2 + (cell / 7) * cellHeight + cellHeight / 2f;
        touch(calendar, x, y, x, y);
    }

    @Test
    public void tappedDayListsItsRecords() {
        LinearLayout list = (LinearLayout) view(R.id.data_list);
        assertEquals(1, list.getChildCount());
        assertEquals(View.GONE, view(R.id.data_empty).getVisibility());
        assertEquals(activity.getString(R.string.general_today), ((TextView) view(R.id.data_day)).getText().toString());

        // The grid starts on the Sunday before the 1st: cell 14 and cell 21 are both days of the shown month.
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // This is how many cells the previous month fills before the 1st: a whole row of 7 if the
        // 1st is a Sunday, otherwise the weekday number minus one. For example, a 1st on a
        // Wednesday (4) gives 3, which makes cell 14 day 12.
        int before = first.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 7 : first.get(Calendar.DAY_OF_WEEK) - 1;
        // Cell 14 is day 15 - before. If that day is today, cell 21, one week later, is tapped
        // instead, so the selection moves to a day without records.
        int cell = (15 - before == Calendar.getInstance().get(Calendar.DAY_OF_MONTH)) ? 21 : 14;
        tapCell(cell);
        assertEquals(cell + 1 - before, calendar.getSelectedCalendar().get(Calendar.DAY_OF_MONTH));
        assertEquals(0, list.getChildCount());
        assertEquals(View.VISIBLE, view(R.id.data_empty).getVisibility());

        // A day of the month before, shown in the first row, is not selected.
        String selected = calendar.getSelectDate();
        // Cell 0 always belongs to the previous month, because before is at least 1.
        tapCell(0);
        assertEquals(selected, calendar.getSelectDate());
    }

    @Test
    public void buttonsAndDragMoveTheMonth() {
        TextView month = (TextView) view(R.id.data_month);
        String now = month.getText().toString();
        view(R.id.data_next).performClick();
        // Idling lets the month change finish before the label is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        String next = month.getText().toString();
        assertNotEquals(now, next);
        view(R.id.data_prev).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(now, month.getText().toString());

        // A quick drag to the left over 120 px shows the next month; a short one slides back.
        touch(calendar, 250, 50, 100, 50);
        assertEquals(next, month.getText().toString());
        // The first drag covers 150 px in about 100 ms, past the 120 px mark. This second drag
        // covers only 50 px, starts on the month already shown and must leave it there.
        touch(calendar, 150, 50, 100, 50);
        assertEquals(next, month.getText().toString());
    }

    @Test
    public void listScrollCollapsesAndCalendarTouchRestores() {
        // An upward drag of 60 px on the scroll view collapses the calendar to heightHintLow, and
        // the reverse drag restores heightHint.
        touch(view(R.id.data_scroll), 50, 100, 50, 40);
        assertEquals(calendar.heightHintLow(), calendar.getLayoutParams().height);
        touch(view(R.id.data_scroll), 50, 40, 50, 100);
        assertEquals(calendar.heightHint(), calendar.getLayoutParams().height);
        touch(view(R.id.data_scroll), 50, 100, 50, 40);
        // A tap on the collapsed calendar brings back the full height.
        touch(calendar, 50, 20, 50, 20);
        assertEquals(calendar.heightHint(), calendar.getLayoutParams().height);

        // Started on a clickable row, the scroll view takes the gesture only from a move on, never seeing the down.
        View row = new View(activity);
        // A 2000 px tall clickable row at the top of the list makes the finger land on the row, so
        // the down event goes to it.
        row.setClickable(true);
        ((LinearLayout) view(R.id.data_list)).addView(row, 0, new LinearLayout.LayoutParams(-1, 2000));
        // Idles so the added row is laid out before the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(view(R.id.data_scroll), 50, 100, 50, 60, 50, 40, 50, 20);
        assertEquals(calendar.heightHintLow(), calendar.getLayoutParams().height);
        // The scroll position is reset to the top before the downward drag.
        view(R.id.data_scroll).scrollTo(0, 0);
        touch(view(R.id.data_scroll), 50, 20, 50, 60, 50, 80, 50, 100);
        assertEquals(calendar.heightHint(), calendar.getLayoutParams().height);
    }
}
