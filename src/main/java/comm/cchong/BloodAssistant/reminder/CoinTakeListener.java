package comm.cchong.BloodAssistant.reminder;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the newest app version and its update notes, as the daily data last gave them (preferences "version_info").
 */
final class CoinTakeListener {
	private final SharedPreferences mPrefs;

	private CoinTakeListener(Context context) {
		mPrefs = context.getSharedPreferences("version_info", Context.MODE_PRIVATE);
	}

	static CoinTakeListener getInstance(Context context) {
		return new CoinTakeListener(context);
	}

	void setNewVersion(String version, String updates) {
		mPrefs.edit().putString("new_version", version).putString("new_updates", updates).commit();
	}
}
