package comm.cchong.BloodAssistant.reminder;

import android.content.Context;
import android.content.SharedPreferences;

import comm.cchong.HeartRatePro.R;

/**
 * Decides from the stored push settings ("autologin", as DeviceSetting keeps them) whether a pushed
 * reply is shown: doctor pushes on, and each reply of a problem once.
 */
public class PushSettings {
	private final SharedPreferences mPrefs;
	private final boolean mDefault;

	private PushSettings(Context context) {
		mPrefs = context.getSharedPreferences("autologin", Context.MODE_PRIVATE);
		mDefault = context.getResources().getBoolean(R.bool.enable_push);
	}

	public static PushSettings getInstance(Context context) {
		return new PushSettings(context);
	}

	public boolean shouldNotify(int problemId, int contentId) {
		String key = "push_content_" + problemId;
		if (!mPrefs.getBoolean("isRevDocPush", mDefault) || mPrefs.getInt(key, -1) >= contentId) {
			return false;
		}
		mPrefs.edit().putInt(key, contentId).commit();
		return true;
	}
}
