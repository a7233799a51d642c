/*
 * Checks HealthDataStore, reached through CoinGainChecker.getInstance, storing records by type and
 * date. A day with no record yields one with an empty value rather than null. Among today's
 * heartRate records the last written one is returned, and a coin record marks that coin as gained
 * today. A record inserted for another date counts in the type history but not in today's items.
 */
package comm.cchong.BloodAssistant.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import comm.cchong.DataRecorder.record.DataRecord;

@RunWith(RobolectricTestRunner.class)
public class HealthDataStoreTest {

    @Test
    public void storesRecordsByTypeAndDay() {
        Context ctx = RuntimeEnvironment.getApplication();
        HealthDataStore store = CoinGainChecker.getInstance(ctx);
        String today = CoinGainChecker.today();
        assertEquals("", store.getTijianItemByDay(today, "heartRate").getValue());
        assertFalse(CoinGainChecker.hasGainCoinToday(ctx, "heartRateCoin"));

        CoinGainChecker.writeDataWithExtra(ctx, "heartRate", "70", "type:mobile;");
        CoinGainChecker.writeDataWithExtra(ctx, "heartRate", "75", "type:hand;");
        CoinGainChecker.writeData(ctx, "heartRateCoin", "1");
        store.insertItem("heartRate", "2020-01-02", "10:00:00", "60", "");

        DataRecord last = store.getTijianItemByDay(today, "heartRate");
        assertEquals("75", last.getValue());
        assertEquals("type:hand;", last.extra);
        assertTrue(CoinGainChecker.hasGainCoinToday(ctx, "heartRateCoin"));
        // 3 for today: two heartRate records and one heartRateCoin; the 2020 record is on another
        // day.
        assertEquals(3, store.getItemsByDay(today).size());
        assertEquals("", store.getTijianItemByDay("2020-01-03", "heartRate").getValue());
        List<DataRecord> history = store.getItemsByType("heartRate");
        // Index 0 is the 2020 record, earlier than today's two, and all three heartRate records
        // are in the history.
        assertEquals("60", history.get(0).getValue());
        assertEquals(3, history.size());
    }
}
