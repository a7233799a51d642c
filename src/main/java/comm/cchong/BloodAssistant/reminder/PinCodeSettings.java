package comm.cchong.BloodAssistant.reminder;

import android.content.Context;

/**
 * The PIN that guards the app: kept in the preferences; a check skipped once right after it is
 * set, and whether the app must ask for it.
 */
public class PinCodeSettings {
	private static final String PREFS = "pin_code";
	private static String sPinCode;
	private static boolean sSkipOnce;
	private static boolean sForceCheckPin = true;

	public static boolean isPinCodeEnabled(Context context) {
		sPinCode = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("pin", null);
		return sPinCode != null;
	}

	/** Whether the PIN matches the one last read or set. */
	public static boolean checkPinCode(String pinCode) {
		return sPinCode != null && sPinCode.equals(pinCode);
	}

	/** Sets the PIN; null removes it. */
	public static void setPinCode(Context context, String pinCode) {
		sPinCode = pinCode;
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("pin", pinCode).commit();
	}

	public static void skipOnce() {
		sSkipOnce = true;
	}

	public static void disableForceCheckPin() {
		sForceCheckPin = false;
	}
}
