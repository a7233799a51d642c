/*
 * Downloads an APK for a companion package into a temp directory and offers static helpers that
 * choose between installing, downloading or doing nothing. Download state is a DownloadStatus kept
 * in preferences, read through getDownloadStatus and written by setDownloadStatus. downloadApp
 * installs a finished file that is not yet installed and otherwise starts this service unless a
 * download is already running. downloadAppSilence starts the service only on wifi and only when
 * there is nothing installed, running or finished. Every start command sends the one request built
 * in the constructor.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import comm.cchong.BloodAssistant.network.OperationSender;
import comm.cchong.BloodAssistant.net.request.DownloadRequestBase;
import comm.cchong.Common.Dialog.AlertDialogFragment;
import comm.cchong.Common.Utility.DownloadDirectories;
import comm.cchong.Common.Utility.MarketUtil;
import comm.cchong.Common.Utility.ScreenHelper;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7HttpRequestCallback;
import comm.cchong.G7Annotation.Service.SV;
import comm.cchong.G7Annotation.Service.ServiceRegister;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;

import java.io.File;

@ServiceRegister(id = "download_pedometer")
public class PedometerDownloadService extends Service {

	private static final String APP_CHINESE_NAME = "体检宝计步器";
	public static final String APP_PACKAGE_NAME = "comm.cchong.Pedometer";
	private static final String APP_DOWNLOAD_URL = "http://downloads.example/download/latest/?app=7";
	/**
	 * Preference key for the DownloadStatus; while unset, getDownloadStatus reports Init.
	 */
	private static final String APP_DOWNLOAD_STATUS = "comm.cchong.pedometer.status";
	public static final String APP_DOWNLOAD_MODE = "comm.cchong.pedometer.mode";
	private OperationSender mWebOperationScheduler;
	private static final String TAG = "PedometerDownloadService";
	private G7HttpRequestCallback mRequestCallback;
	private DownloadRequestBase mOperation;

	private OperationSender getWebOperationScheduler() {
		if (null == mWebOperationScheduler) {
			mWebOperationScheduler = new OperationSender(this);
		}
		return mWebOperationScheduler;
	}

	/**
	 * The request and callback are built once per service instance and reused by every
	 * onStartCommand.
	 */
	public PedometerDownloadService() {
		mRequestCallback = new PedometerDownloadCallback(this);
		mOperation = new DownloadRequestBase(APP_DOWNLOAD_URL,
				getDownloadAppPath(APP_PACKAGE_NAME), 2,
				null);
	}

	public static boolean fileExists(String filePath) {
		return new File(filePath).exists();
	}

	public static boolean isInstalled(Context context) {
		return MarketUtil.isPkgInstalled(context, APP_PACKAGE_NAME);
	}

	/**
	 * All three must hold: status Finish, APK present on disk, package not installed; e.g. Finish
	 * with a deleted file gives false, so downloadApp starts the service again.
	 */
	public static boolean hasDownload(Context context) {
		return getDownloadStatus(context) == DownloadStatus.Finish && 
		        fileExists(getDownloadAppPath(APP_PACKAGE_NAME)) &&
		        !MarketUtil.isPkgInstalled(context, APP_PACKAGE_NAME);
	}

	/**
	 * For APP_PACKAGE_NAME this gives the temp download path joined with
	 * "comm.cchong.Pedometer.apk", absolute.
	 */
	public static String getDownloadAppPath(String packageName) {
		return new File(DownloadDirectories.getTempDownloadPath(), packageName
				+ ".apk").getAbsolutePath();
	}
	
    public static DownloadStatus getDownloadStatus(Context context) {
        return PreferenceUtils.get(context, APP_DOWNLOAD_STATUS, DownloadStatus.Init);
    }

	public static boolean isDownloading(Context context) {
		return getDownloadStatus(context) == DownloadStatus.Downloading;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	final void setDownloadStatus(DownloadStatus status) {
	    PreferenceUtils.set(this, APP_DOWNLOAD_STATUS, status);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
	    // The scheduler is created on first use; each start resends the same operation with the
	    // same callback.
	    getWebOperationScheduler().sendOperation(mOperation, mRequestCallback);

		// With START_STICKY the system may recreate the service after killing it and call this
		// again, which resends the download.
		return START_STICKY;
	}

	static void installDownloadApp(Context context) {
		MarketUtil.installApp(context, getDownloadAppPath(APP_PACKAGE_NAME));
	}

	public static void downloadApp(Context context) {
		if (hasDownload(context)) {
			installDownloadApp(context);
		} else if (isDownloading(context)) {
		    setSilenceDownload(false);
		} else {
			startService(context);
		}
	}
	
	@Deprecated
	public static void setSilenceDownload(boolean silence) {
	}

	/**
	 * The dialog title joins the prompt with the app's name; clicks go to
	 * InstallDialogClickListener with the given context and intent.
	 */
	public static AlertDialogFragment getInstallAlertDialog(final Context context, final Intent intent) {
	    return new AlertDialogFragment().setTitle("是否安装" + APP_CHINESE_NAME).
	                setButtons("是", "否").setOnButtonClickListener(new InstallDialogClickListener(context, intent));
	}

	/**
	 * Returns at the first reason to skip; the last check passes only when the connection type
	 * string equals "wifi".
	 */
	public static void downloadAppSilence(Context context) {
		if (isInstalled(context)) {
			return;
		}

		if (isDownloading(context)) {
			return;
		}

		if (hasDownload(context)) {
			return;
		}

		if (!ScreenHelper.getInstance(context).getConnectionType().equals(
				"wifi")) {
			return;
		}

		startService(context);
	}
	
	/**
	 * Resolves the service by the id in its ServiceRegister annotation and passes
	 * APP_DOWNLOAD_MODE as false.
	 */
	private static void startService(Context context) {
		context.startService(SV.getIntentFromId(context.getApplicationContext(), "download_pedometer",
                PedometerDownloadService.APP_DOWNLOAD_MODE, false));
	}
}
