package comm.cchong.Common.Utility;

/**
 * The clock the app reads.
 */
public class TimeUtil {
	public static long getCurrentTimeMillis() {
		return System.currentTimeMillis();
	}
}
