package comm.cchong.Common.Utility;

import comm.cchong.BloodApp.BloodApp;

import java.io.File;

/**
 * Where downloads are kept until they are used: the app's cache folder "download"; downloaded
 * images in its folder "images"; and the app's data files.
 */
public class DownloadDirectories {
    public static File getTempDownloadPath() {
        File dir = new File(BloodApp.getInstance().getCacheDir(), "download");
        dir.mkdirs();
        return dir;
    }

    /** A data file the app keeps, by name, in its files folder "data". */
    public static File getDataFile(String name) {
        return new File(new File(BloodApp.getInstance().getFilesDir(), "data"), name);
    }

    public static File getImageFile(String name) {
        File dir = new File(BloodApp.getInstance().getCacheDir(), "images");
        dir.mkdirs();
        return new File(dir, name);
    }
}
