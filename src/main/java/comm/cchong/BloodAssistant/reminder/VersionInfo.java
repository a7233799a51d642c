package comm.cchong.BloodAssistant.reminder;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the newest app version and its update notes, as the daily data last gave them (preferences "version_info").
 */
final class VersionInfo {
	private final SharedPreferences mPrefs;

	private VersionInfo(Context context) {
		mPrefs = context.getSharedPreferences("version_info", Context.MODE_PRIVATE);
	}

	static VersionInfo getInstance(Context context) {
		return new VersionInfo(context);
	}

	void setNewVersion(String version, String updates) {
		mPrefs.edit().putString("new_version", version).putString("new_updates", updates).commit();
	}
}
