package comm.cchong.Measure;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import comm.cchong.BloodApp.AppVersionUtil;

/**
 * Keeps the force version that the version check last returned, and refuses a function while the
 * running version is older than it (versions compare part by part as numbers, as the version
 * check's listener compares them).
 */
public class AppVersionUpdateRecorder {
	public static final int UPGRADE_FORCE_BASIC = 1;
	public static final int UPGRADE_FORCE_ALL = 2;

	private static final String PREF_NAME = "app_version_update";
	private static final String KEY_FORCE_VERSION = "force_version";

	private final SharedPreferences mPreferences;

	private AppVersionUpdateRecorder(Context context) {
		mPreferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	public static AppVersionUpdateRecorder getInstance(Context context) {
		return new AppVersionUpdateRecorder(context);
	}

	public void setForceVersion(String forceVersion) {
		mPreferences.edit().putString(KEY_FORCE_VERSION, forceVersion == null ? "" : forceVersion).commit();
	}

	/** Both levels are refused alike while a forced upgrade is due; an unreadable version refuses nothing. */
	public boolean checkCanUseFunction(int level) {
		String forceVersion = mPreferences.getString(KEY_FORCE_VERSION, "");
		if (TextUtils.isEmpty(forceVersion)) {
			return true;
		}
		try {
			return AppVersionUtil.compare(AppVersionUtil.getShortApiVersion(), forceVersion) >= 0;
		} catch (NumberFormatException e) {
			return true;
		}
	}
}
