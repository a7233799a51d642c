/*
 * Logs a user in over the SSL host by posting credentials as a form, then turns the JSON reply
 * into a LoginResult. Before the request starts, the default cookie store is emptied. After the
 * reply, the cookie store is synced between the login URL and the online host, and updateCookie
 * hands the received cookies to the current user. The manual flag is sent in both the query and
 * the form. It also decides whether the free-consult flag comes from the reply or from the stored
 * user.
 */
package comm.cchong.BloodAssistant.net;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import comm.cchong.BloodAssistant.vip.VipInfo;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.BloodAssistant.config.ServerConfig;
import comm.cchong.Common.Utility.TimeUtil;
import comm.cchong.Common.user.UserManager;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7CookieStore;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7CookieStore22;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginRequest extends FormRequest {
	private String username;
	private String password;
    private String pushToken;
    /**
     * Defaults to true, which is also what the four-argument constructor passes.
     */
    private boolean manual = true;
	
	public LoginRequest(String username, String password, String pushToken, OperationCallback callback) {
		this(username, password, pushToken, true, callback);
	}
    
    public LoginRequest(String username, String password, String pushToken, boolean manual, OperationCallback callback) {
		super(callback);
		this.username = username;
		this.password = password;
        this.pushToken = pushToken;
        this.manual = manual;
    }

	@Override
	protected String getServerAddress() {
		// Overrides the base address so this request goes to the SSL host from ServerConfig.
		return ServerConfig.getInstance(context).sslHost();
	}

    @Override
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public void onRequestStart() {
		super.onRequestStart();

        // Clears every stored cookie before the login is sent. The store class differs below
        // Gingerbread. Each cast needs the default CookieHandler to be a CookieManager holding
        // that store type, or it throws ClassCastException.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
            G7CookieStore22 cs = (G7CookieStore22)cookieManager.getCookieStore();
            cs.removeAll();
        } else {
            CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
            G7CookieStore cs = (G7CookieStore)cookieManager.getCookieStore();
            cs.removeAll();
        }
	}

	@Override
	public String buildUrlQuery() {
        return "/ssl/api/accounts/login/?manual=" + (manual?"1":"0");
	}

	@Override
	protected String[] getPostData() {
		// A null or empty push token is sent as the literal "empty", so the field is always
		// present.
		return new String[] {
			"username", username,
			"password", password,
			"manual", manual?"1":"0",
            "androidDeviceToken", TextUtils.isEmpty(pushToken)?"empty":pushToken
		};
	}
	
	@Override
    public OperationResult parseResponseString(Context context, String aResponse) {

        // 处理登录的cookies
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
                // Passes the login URL and the online host to the store's sync, picking the store
                // class by SDK level as onRequestStart does; a malformed URI skips the sync
                // silently.
                G7CookieStore22.syncFromURIs(new URI(this.getUrl()), new URI(ServerConfig.getInstance(context).onlineHost()));
            } else {
                G7CookieStore.syncFromURIs(new URI(this.getUrl()), new URI(ServerConfig.getInstance(context).onlineHost()));
            }
        } catch (URISyntaxException e) {
        }

        // 记录自动登录的时间
        SharedPreferences aSp = context.getSharedPreferences("autologin", Context.MODE_PRIVATE);
        // The time is saved before the reply is parsed, so it is recorded even when the reply is
        // invalid; commit writes it synchronously.
        final long lastLoginTime = TimeUtil.getCurrentTimeMillis();
        aSp.edit().putLong("last_login_time", lastLoginTime).commit();

        LoginResult loginResult = new LoginResult();

        // The opt* reads fall back to defaults. The getString and getInt calls throw when a key is
        // missing, as a reply that is not JSON does, and the catch then reports the login as failed.
        try {
            JSONObject json = new JSONObject(aResponse);

            loginResult.username = this.username;
            loginResult.displayName = json.optString("display_name");
            loginResult.image = json.optString("image");
            loginResult.mHasBindPhone = json.optBoolean("has_bind_phone");

            // A manual login takes has_free from the reply, while an automatic one keeps the value
            // already stored for the user.
            if (manual) {
                loginResult.mHasFree = json.optBoolean("has_free");
            } else {
                loginResult.mHasFree = UserManager.getUser(context).isHasFree();
            }

            JSONObject vipInfoObject = json.optJSONObject("vip_info");
            if (vipInfoObject != null) {
                loginResult.mVipInfo = (VipInfo) new VipInfo().fromJSONObject(vipInfoObject);
            }

            // Boolean.parseBoolean gives true only for "true" in any letter case, so a value such
            // as "1" becomes false.
            loginResult.problemAvailable = Boolean.parseBoolean(json
                    .getString("available"));
            loginResult.welcomeText = json.getString("text");
            // A non-numeric value makes Integer.parseInt throw NumberFormatException, which the
            // JSONException catch below does not handle.
            loginResult.problemLeft = Integer.parseInt(json
                    .getString("problem_left"));

            loginResult.userCurrentProblem = json
                    .getString("user_current_problem");

            if (json.has("seconds")) {
                loginResult.nextAskTime = Integer.parseInt(json.getString("seconds"));
            } else {
                // -1 marks that the reply had no "seconds" key; nextClinicAskTime below uses -1
                // the same way.
                loginResult.nextAskTime = -1;
            }

            if (json.has("clinic_seconds")) {
                loginResult.nextClinicAskTime = Integer.parseInt(json.getString("clinic_seconds"));
            } else {
                loginResult.nextClinicAskTime = -1;
            }

            if (json.has("new_version")) {
                loginResult.newVersion = json.getString("new_version");
            } else {
                // A missing new_version falls back to "1.0.0".
                loginResult.newVersion = "1.0.0";
            }

            if (json.has("new_updateds")) {
                loginResult.newUpdates = json.getString("new_updateds");
            } else {
                loginResult.newUpdates = "";
            }

            if (json.has("user_name")) {
                loginResult.nick = json.getString("user_name");
            } else {
                loginResult.nick = "";
            }

            // invitation is always created, even when none of its keys are present.
            loginResult.invitation = new ClinicInvitationResult();
            // Each invitation field is set only when its key exists; otherwise it keeps whatever
            // the ClinicInvitationResult constructor gave it.
            if (json.has("inquiry_num")) {
                loginResult.invitation.inquireNum = json.getInt("inquiry_num");
            }
            if (json.has("problem_num")) {
                loginResult.invitation.problemNum = json.getInt("problem_num");
            }
            if (json.has("invite_code")) {
                loginResult.invitation.inviteCode = json.getString("invite_code");
            }
            if (json.has("invite_num")) {
                loginResult.invitation.invitedNum = json.getInt("invite_num");
            }
            if (json.has("show_wearable_equip")) {
                loginResult.showWearableEquip = json.getBoolean("show_wearable_equip");
            } else {
                loginResult.showWearableEquip = false;
            }

        } catch (JSONException e) {
            // Turns any missing required key or malformed body into an unchecked exception for the
            // caller.
            throw new IllegalStateException(e);
        }

        return new OperationResult(loginResult);
    }

	@Override
	protected void updateCookie(List<String> cookies) {
		// Each cookie gets a trailing semicolon, e.g. ["a=1", "b=2"] becomes "a=1;b=2;", and the
		// joined string goes to setCookie on the current user.
		StringBuilder cookie = new StringBuilder();
		for(String c : cookies) {
			cookie.append(c + ";");
		}
		UserManager.getUser(context).setCookie(cookie.toString());
	}

    @Override
    protected int getConnectionTimeout() {
        // Overrides the base connection timeout with 15000 for this request.
        return 15000;
    }
}
