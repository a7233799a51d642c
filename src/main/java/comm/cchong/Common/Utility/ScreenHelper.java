package comm.cchong.Common.Utility;

import android.content.Context;
import android.provider.Settings;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Locale;

/**
 * The screen's size and density as the screens have measured them, kept once for the app; 0 until
 * a screen sets them; and the phone's connection type.
 */
public class ScreenHelper {
    private static ScreenHelper sInstance;

    private int mScreenHeight;
    private int mScreenWidth;
    private float mScreenDensity;
    private Context mContext;

    public static synchronized ScreenHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ScreenHelper();
            sInstance.mContext = context.getApplicationContext();
        }
        return sInstance;
    }

    public void setScreenResolution(int height, int width) {
        mScreenHeight = height;
        mScreenWidth = width;
    }

    public void setScreenDensity(float density) {
        mScreenDensity = density;
    }

    public int getScreenHeight() {
        return mScreenHeight;
    }

    public int getScreenWidth() {
        return mScreenWidth;
    }

    public float getScreenDensity() {
        return mScreenDensity;
    }

    /** "wifi", "mobile"... for the active connection, "none" without one. */
    public String getConnectionType() {
        NetworkInfo info = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info == null || !info.isConnected() ? "none" : info.getTypeName().toLowerCase(Locale.US);
    }

    /** The device's id (Android's ANDROID_ID), "unknown" when it has none. */
    public String getDeviceId() {
        String id = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "unknown" : id;
    }
}
