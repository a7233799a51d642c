package comm.cchong.BloodApp;

/**
 * The app's version as the server compares it: major and minor of the manifest's versionName.
 */
public class AppVersionUtil {

	/** "1.0.2" gives "1.0"; a name that cannot be read gives "1.0". */
	public static String getShortApiVersion() {
		String name = "1.0";
		try {
			BloodApp app = BloodApp.getInstance();
			name = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
		} catch (Exception e) {
		}
		String[] parts = name.split("\\.");
		return parts.length < 2 ? name : parts[0] + "." + parts[1];
	}
}
