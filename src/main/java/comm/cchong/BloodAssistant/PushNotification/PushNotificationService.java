package comm.cchong.BloodAssistant.PushNotification;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.AlertPushRequest;
import comm.cchong.BloodAssistant.net.ProblemReplyRequest;
import comm.cchong.BloodAssistant.network.OperationSender;
import comm.cchong.BloodAssistant.reminder.DeviceSetting;

/**
 * Keeps the push long-poll of the logged-in user running: a PushFetcher after another, watched by
 * PushCheckTask every 5 minutes, which also polls the replies and alerts that the long-poll missed. On
 * the first install it takes the device's push settings from the server.
 */
public class PushNotificationService extends Service {
	Thread thread;
	Handler handler;
	Runnable runnable;
	/** Where the reply poll and the alert poll go on from, and whether the last alert poll got through. */
	String replyTime = "";
	String alertTime = "0";
	boolean alertSucceeded = true;
	private OperationSender sender;

	@Override
	public void onCreate() {
		super.onCreate();
		handler = new Handler();
		runnable = new PushCheckTask(this);
		sender = new OperationSender(this);
		DeviceSetting setting = DeviceSetting.getDeviceSetting(getApplicationContext());
		if (setting.isFirstInstalled()) {
			setting.getUserPushInfo();
			setting.setIsFirstInstalled(false);
		}
		startNewPush();
		handler.postDelayed(runnable, 300000L);
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(runnable);
		sender.destroy();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	void startNewPush() {
		startNewPush(5 * 1000);
	}

	void startNewPush(int ms) {
		String user = BloodApp.getInstance().getCCUser().Username;
		if (TextUtils.isEmpty(user)) {
			stopSelf();
			return;
		}
		thread = new PushFetcher(user, new PushReturnCallback(this)).start(ms);
		thread.setUncaughtExceptionHandler(new CrashLogHandler(this));
	}

	void checkAlerts() {
		String user = BloodApp.getInstance().getCCUser().Username;
		sender.sendOperation(new ProblemReplyRequest(user, replyTime, new ProblemReplyCallback(this)));
		sender.sendOperation(new AlertPushRequest(alertTime, alertSucceeded, new AlertPushCallback(this)));
	}
}
