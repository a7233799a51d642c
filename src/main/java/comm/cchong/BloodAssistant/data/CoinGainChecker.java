package comm.cchong.BloodAssistant.data;

import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes the records of measures and trainings, stamped with today's day and the time, into the app's one
 * HealthDataStore, and tells whether a key (a daily flag or a coin) was recorded today.
 */
public class CoinGainChecker {

    private static HealthDataStore sStore;
    private static Context sContext;

    public static synchronized HealthDataStore getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (sStore == null || sContext != app) {
            sStore = new HealthDataStore(app);
            sContext = app;
        }
        return sStore;
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public static void writeData(Context context, String type, String value) {
        writeDataWithExtra(context, type, value, "");
    }

    public static void writeDataWithExtra(Context context, String type, String value, String extra) {
        Date now = new Date();
        getInstance(context).insertItem(type, new SimpleDateFormat("yyyy-MM-dd").format(now),
                new SimpleDateFormat("HH:mm:ss").format(now), value, extra);
    }

    public static boolean hasGainCoinToday(Context context, String key) {
        return !TextUtils.isEmpty(getInstance(context).getTijianItemByDay(today(), key).getValue());
    }
}
