/*
 * Converts between Calendar objects and "year-month-day" strings such as 2015-10-05, adding or
 * removing one at each conversion because Calendar months start at zero. It also counts whole days
 * between two such dates and tests whether the local hour is 21 or later. The string parsing in
 * getCalendarFromYMD is shared by the day-interval, today-check and month-day conversions.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.util;

import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CalendarUtils {

	/**
	 * Example: year 2015, MONTH 9 and day 5 give "2015-10-05"; the default locale sets the digit
	 * characters.
	 */
	public static String getCalendarStrYMD(Calendar calendar) {
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		return String.format(Locale.getDefault(), "%d-%02d-%02d", year,
				month + 1, day);
	}

	private static final int MILLIS_OF_DAY = 86400000;

	public static int getDayInterval(String dayMin, String dayMax) {
		return getDayInterval(getCalendarFromYMD(dayMin),
				getCalendarFromYMD(dayMax));
	}

	public static int getDayInterval(Calendar calendarMin, Calendar calendarMax) {
		// Integer division counts the UTC midnights between the two instants, not local ones.
		// Parsed calendars keep the current time of day, and a null from an unparsable string
		// makes this throw NullPointerException.
		int interval = (int) (calendarMax.getTimeInMillis() / MILLIS_OF_DAY - calendarMin
				.getTimeInMillis() / MILLIS_OF_DAY);
		return interval;
	}

	/**
	 * 是否为今天
	 */
	public static boolean isTodayYMD(String YMD) {
		return getCalendarStrYMD(Calendar.getInstance()).equals(YMD);
	}

	public static Calendar getCalendarFromYMD(String YMD) {
		Calendar calendar = null;
		// find() takes the first three hyphen-joined digit groups anywhere in the text. If none
		// match it returns null, and because the default Calendar is lenient, a month such as 13
		// rolls into the next year.
		Matcher matcher = Pattern.compile("(\\d+)-(\\d+)-(\\d+)")
				.matcher(YMD);
		if (matcher.find()) {
			int year, month, day;
			calendar = Calendar.getInstance();
			year = Integer.parseInt(matcher.group(1));
			month = Integer.parseInt(matcher.group(2)) - 1;
			day = Integer.parseInt(matcher.group(3));
			calendar.set(Calendar.YEAR, year);
			calendar.set(Calendar.MONTH, month);
			calendar.set(Calendar.DAY_OF_MONTH, day);
		}
		return calendar;
	}

	/**
	 * convert 2015-10-05 to 10月5日
	 */
	public static String convertCalendarYMD2MD(String YMD) {
		// Stays empty when the input does not parse.
		String result = "";
		Calendar ymdCalendar = getCalendarFromYMD(YMD);
		if (ymdCalendar != null) {
			result = getCalendarStrMD(ymdCalendar);
		}
		return result;
	}

	public static String getCalendarStrMD(Calendar calendar) {
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		// Example: MONTH 9 and day 5 give "10月5日", with no zero padding.
		return String.format(Locale.getDefault(), "%d月%d日", month + 1, day);
	}

	public static String getServerStrYMD(Calendar calendar) {
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		// Builds the same text as getCalendarStrYMD.
		return String.format(Locale.getDefault(), "%d-%02d-%02d", year,
				month + 1, day);
	}

	public static boolean atNine() {
		Calendar cal = Calendar.getInstance();
		int hours = cal.get(Calendar.HOUR_OF_DAY);
		// True from 21:00 through 23:59 in the device's default time zone.
		if (hours >= 21) {
			return true;
		} else {
			return false;
		}
	}
}
