package comm.cchong.Common.Utility;

/**
 * Kinds of characters that a name may hold: Chinese characters, Latin letters and digits.
 */
public class CharTypeUtils {

	public static boolean isCNChar(char c) {
		return c >= '\u4e00' && c <= '\u9fa5';
	}

	public static boolean isENChar(char c) {
		return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
	}

	public static boolean isNumChar(char c) {
		return c >= '0' && c <= '9';
	}
}
