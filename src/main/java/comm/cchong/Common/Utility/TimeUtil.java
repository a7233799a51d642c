package comm.cchong.Common.Utility;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The clock the app reads.
 */
public class TimeUtil {
	public static long getCurrentTimeMillis() {
		return System.currentTimeMillis();
	}

	/** Today as the number yyyyMMdd, so that a later day is a larger number. */
	public static int getTodayInt() {
		Calendar today = Calendar.getInstance();
		return today.get(Calendar.YEAR) * 10000 + (today.get(Calendar.MONTH) + 1) * 100 + today.get(Calendar.DAY_OF_MONTH);
	}

	/** A time as a list shows it beside now: the clock time on the same day, else the date. */
	public static String getDisplayedTimestamp2(long now, long then) {
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		boolean sameDay = day.format(new Date(now)).equals(day.format(new Date(then)));
		return new SimpleDateFormat(sameDay ? "HH:mm" : "yyyy-MM-dd").format(new Date(then));
	}
}
