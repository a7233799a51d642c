package comm.cchong.DataRecorder;

public class DigitPaddingUtil {

	/**
	 * Pads a number below 10 with a leading zero: 5 gives "05".
	 */
	public static String leftPadTwoZero(int value) {
		return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
	}
}
