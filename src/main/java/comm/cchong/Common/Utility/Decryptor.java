package comm.cchong.Common.Utility;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Undoes the encoding of a push body: Base64 of the UTF-8 text.
 */
public class Decryptor {
	public static String decrypt(String text) {
		return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
	}
}
