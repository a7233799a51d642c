package comm.cchong.Common.Utility;

import android.content.Context;

/**
 * The screen's size and density as the screens have measured them, kept once for the app; 0 until
 * a screen sets them.
 */
public class ScreenHelper {
    private static ScreenHelper sInstance;

    private int mScreenHeight;
    private int mScreenWidth;
    private float mScreenDensity;

    public static synchronized ScreenHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ScreenHelper();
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
}
