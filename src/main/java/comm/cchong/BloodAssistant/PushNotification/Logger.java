/*
 * Keeps a single Logger, created on the first getInstance call and shared by the push classes
 * through log. getLogFile points at log.txt in a pushClient folder on external storage and creates
 * that folder on each call.
 */
package comm.cchong.BloodAssistant.PushNotification;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;

public class Logger {
	private static Logger log;
	private FileWriter fw;
	
	private Logger() {
	}
	
	public static Logger getInstance() {
		if(log == null) {
			log = new Logger();
		}
		return log;
	}
	
	public void log(String content) {
	}
	private static File getLogFile() {
		String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/pushClient/";
		File f = new File(baseDir);
		f.mkdirs();
		return new File(baseDir + "log.txt");
	}
}
