package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.LocalPush;

import java.util.Calendar;

/**
 * The step counter's daily local push time.
 */
public class StepCounterLocalPushService {
	/** Today at hour:00, in milliseconds. */
	public static long getTodayOClockTimeMillis(int hour) {
		Calendar today = Calendar.getInstance();
		today.set(Calendar.HOUR_OF_DAY, hour);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MILLISECOND, 0);
		return today.getTimeInMillis();
	}
}
