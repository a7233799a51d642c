package comm.cchong.Common.Utility;

import comm.cchong.BloodApp.BloodApp;

import java.io.File;

/**
 * Where downloads are kept until they are used: the app's cache folder "download"; downloaded
 * images in its folder "images".
 */
public class DownloadDirectories {
    public static File getTempDownloadPath() {
        File dir = new File(BloodApp.getInstance().getCacheDir(), "download");
        dir.mkdirs();
        return dir;
    }

    public static File getImageFile(String name) {
        File dir = new File(BloodApp.getInstance().getCacheDir(), "images");
        dir.mkdirs();
        return new File(dir, name);
    }
}
