/*
 * Base for managers that keep one value of type T in a file named by getDataFileName under
 * DownloadDirectories, converting it with the subclass's string methods. getLocalData re-reads and
 * re-parses the file on every call, with no in-memory cache.
 */
package comm.cchong.BloodAssistant.reminder;

import android.content.Context;

import comm.cchong.BloodAssistant.network.OperationSender;
import comm.cchong.Common.Utility.DownloadDirectories;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class LocalDataManager<T> {

	/**
	 * Static, so every subclass that calls getScheduler(Context) shares one sender, built with the
	 * first caller's context.
	 */
	private static OperationSender sScheduler = null;

	protected abstract String getDataFileName();

	public T getLocalData() {
		return loadLocalData();
	}

	public abstract void getRemoteData(Context context, RemoteDataCallback listener);

	protected OperationSender getScheduler(Context context) {
		if (sScheduler == null)
			sScheduler = new OperationSender(context);

		return sScheduler;
	}

	protected T loadLocalData() {
		String localData = null;
		try {
			File file = DownloadDirectories.getDataFile(getDataFileName());
			FileInputStream fis = new FileInputStream(file);

			// The buffer is sized by available() and filled by a single read call; the bytes are
			// decoded with the platform default charset.
			byte[] buffer = new byte[fis.available()];
			fis.read(buffer);
			localData = new String(buffer);
			fis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// After an I/O error, such as a missing file, null is passed here, so each subclass's
		// parser must handle null.
		return localDataFromString(localData);
	}

	protected abstract T localDataFromString(String dataString);

	protected abstract String localDataToString(T data);

	protected void saveToFile(T data) {
		try {
			File file = DownloadDirectories.getDataFile(getDataFileName());
			File dir = file.getParentFile();
			// Creates the parent directories on the first save.
			if (!dir.exists())
				dir.mkdirs();
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(localDataToString(data).getBytes());
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void setLocalData(T data) {
		saveToFile(data);
	}


}
