/*
 * Holds the device's push flags and first-install flag in memory, loaded once from the
 * SharedPreferences file named by PREF_NAME. Each change is written straight back with a
 * synchronous commit. The three push flags default to the enable_push boolean resource, and the
 * first-install flag defaults to true. getUserPushInfo asks the server for the push settings, and
 * PushInfoCallback applies the reply through the setters, so server values overwrite local ones.
 */
package comm.cchong.BloodAssistant.reminder;

import android.content.Context;
import android.content.SharedPreferences;

import comm.cchong.BloodAssistant.network.OperationSender;
import comm.cchong.BloodAssistant.net.PushSettingOperation;
import comm.cchong.HeartRatePro.R;

public class DeviceSetting {
	
	/**
	 * Each key pairs with one field: isDataSync is stored under IS_REV_DOCTOR_PUSH,
	 * isHealthPlanPush under IS_REV_NEWS_PUSH and isTeamMessagePush under IS_REV_SHORT_NEWS_PUSH.
	 */
	private static final String IS_REV_NEWS_PUSH = "isHealthPlanPush";
    private static final String IS_REV_SHORT_NEWS_PUSH = "isTeamMessagePush";
    private static final String IS_REV_DOCTOR_PUSH = "isRevDocPush";
    private static final String FIRSTINSTALLED_KEY = "first_installed";

    public static final String SETTING_MESSAGE = "setting_team_message";
    public static final String SETTING_SYNC = "setting_data_sync";
    public static final String SETTING_PLAN_SYNC = "setting_health_plan";

    private boolean isFirstInstalled = false;
    private boolean isDataSync = true;
    private boolean isHealthPlanPush = true;
    private boolean isTeamMessagePush = true;
    /**
     * Single instance, which keeps the Context passed on the first getDeviceSetting call.
     */
    private static DeviceSetting manager;
    private Context context;
    private SharedPreferences pref;
    /**
     * Static, so every instance shares it, and it is built with the context of whichever instance
     * first calls getScheduler.
     */
    private static OperationSender scheduler;

    private DeviceSetting(Context context) {
        this.context = context;
        // The preferences are read only here, so the fields do not see later changes that other
        // code writes to this file.
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        isDataSync = pref.getBoolean(IS_REV_DOCTOR_PUSH, context.getResources().getBoolean(R.bool.enable_push));
        isHealthPlanPush = pref.getBoolean(IS_REV_NEWS_PUSH, context.getResources().getBoolean(R.bool.enable_push));
        isTeamMessagePush = pref.getBoolean(IS_REV_SHORT_NEWS_PUSH, context.getResources().getBoolean(R.bool.enable_push));
        isFirstInstalled = pref.getBoolean(FIRSTINSTALLED_KEY, true);
    }

    /**
     * Later calls ignore their context argument and return the instance built on the first call.
     */
    public static DeviceSetting getDeviceSetting(Context context) {
        if (manager == null) {
            manager = new DeviceSetting(context);
        }
        return manager;
    }
    
    private OperationSender getScheduler() {
        if(scheduler == null) {
            scheduler = new OperationSender(context);
        }
        return scheduler;
    }

    public static final String PREF_NAME = "autologin";

    public boolean getIsDataSync() {
        return isDataSync;
    }

    public boolean getIsHealthPlanPush() {
        return isHealthPlanPush;
    }

    public boolean getIsTeamMessagePush() {
        return isTeamMessagePush;
    }
    
    public void getUserPushInfo() {
        // Sends the enable_push resource value with the request; the reply is handled by
        // PushInfoCallback.
        getScheduler().sendOperation(new PushSettingOperation(context.getResources().getBoolean(R.bool.enable_push), new PushInfoCallback(this)));
    }

    public boolean isFirstInstalled() {
        return isFirstInstalled;
    }

    public void setIsDataSync(boolean isDataSync) {
        this.isDataSync = isDataSync;
        // commit writes synchronously and blocks until the file is saved; every setter below
        // follows the same pattern.
        pref.edit().putBoolean(IS_REV_DOCTOR_PUSH, isDataSync).commit();
    }

    public void setIsFirstInstalled(boolean isFirstInstalled) {
        this.isFirstInstalled = isFirstInstalled;
        pref.edit().putBoolean(FIRSTINSTALLED_KEY, isFirstInstalled).commit();
    }

    public void setIsHealthPlanPush(boolean isHealthPlanPush) {
        this.isHealthPlanPush = isHealthPlanPush;
        pref.edit().putBoolean(IS_REV_NEWS_PUSH, isHealthPlanPush).commit();
    }

    public void setIsTeamMessagePush(boolean isTeamMessagePush) {
        this.isTeamMessagePush = isTeamMessagePush;
        pref.edit().putBoolean(IS_REV_SHORT_NEWS_PUSH, isTeamMessagePush).commit();
    }

}
