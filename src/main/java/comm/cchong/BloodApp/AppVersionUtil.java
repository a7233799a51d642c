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

	/** Compares dotted versions part by part as numbers ("1.10" is after "1.9", a missing part is 0); text that is not digits throws. */
	public static int compare(String a, String b) {
		String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
			if (c != 0) return c;
		}
		return 0;
	}
}
