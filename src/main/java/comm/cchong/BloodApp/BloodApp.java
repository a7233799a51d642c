package comm.cchong.BloodApp;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Base64;

import comm.cchong.BloodAssistant.PushNotification.PushNotificationService;
import comm.cchong.BloodAssistant.reminder.LoginManager;
import comm.cchong.Data.Model.CCUser;
import comm.cchong.Data.Model.TitleAd;
import comm.cchong.G7Annotation.Service.SV;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7CookieStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The application: holds the logged-in user (kept across starts for the auto-login), the title ads,
 * and the screen in front. Its start installs the cookie store.
 */
public class BloodApp extends Application {
	private static BloodApp sInstance;

	/** The resumed screen, set by the base activities. */
	public static FragmentActivity topMostActivity;
	public static boolean HasCamera = true;

	private CCUser mUser;
	private ArrayList<TitleAd> mTitleAds = new ArrayList<TitleAd>();

	public static BloodApp getInstance() {
		return sInstance;
	}

	/** The instance is there once it has its context: the manifest's receivers may be made before onCreate. */
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		sInstance = this;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		sInstance = this;
		// Login's session cookies go with every later request (LoginRequest empties and syncs this store).
		CookieHandler.setDefault(new CookieManager(new G7CookieStore(), CookiePolicy.ACCEPT_ALL));
		// The manifest's services with an @ServiceRegister id, for SV.startService.
		SV.explorePackage(this);
		startStoredUser();
	}

	/** For a stored user: the push long-poll, and a login that renews the session lapsed with the last run. */
	public void startStoredUser() {
		if (!TextUtils.isEmpty(getCCUser().Username)) {
			startService(new Intent(this, PushNotificationService.class));
			new LoginManager(this).startLogin(false);
		}
	}

	public boolean isLanguageCN() {
		return "zh".equals(Locale.getDefault().getLanguage());
	}

	/** The domestic share dialog (CChongShareDialog) serves Chinese users; others get the English one. */
	public boolean isUseSBShare() {
		return isLanguageCN();
	}

	public String getAppPackageName() {
		return getPackageName();
	}

	public boolean debug() {
		return (getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	/** The stored user, or an empty one (no Username) when nobody has logged in. */
	public CCUser getCCUser() {
		if (mUser == null) {
			mUser = new CCUser();
			String stored = getSharedPreferences("user", MODE_PRIVATE).getString("cc_user", null);
			if (stored != null) {
				try {
					mUser = (CCUser) new ObjectInputStream(new ByteArrayInputStream(Base64.decode(stored, Base64.DEFAULT))).readObject();
				} catch (Exception e) {
				}
			}
		}
		return mUser;
	}

	public void setCCUser(CCUser user) {
		mUser = user;
		SharedPreferences.Editor editor = getSharedPreferences("user", MODE_PRIVATE).edit();
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(user);
			out.close();
			editor.putString("cc_user", Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
		} catch (Exception e) {
			editor.remove("cc_user");
		}
		editor.commit();
	}

	public ArrayList<TitleAd> getCCTitleAd() {
		return mTitleAds;
	}

	public void setCCTitleAd(ArrayList<TitleAd> titleAds) {
		mTitleAds = titleAds;
	}
}
