package comm.cchong.BloodAssistant.PushNotification;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import comm.cchong.BloodApp.BloodApp;

/**
 * Keeps the push long-poll of the logged-in user running: a PushFetcher after another, watched by
 * PushCheckTask every 5 minutes.
 */
public class PushNotificationService extends Service {
	Thread thread;
	Handler handler;
	Runnable runnable;

	@Override
	public void onCreate() {
		super.onCreate();
		handler = new Handler();
		runnable = new PushCheckTask(this);
		startNewPush();
		handler.postDelayed(runnable, 300000L);
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(runnable);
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
}
