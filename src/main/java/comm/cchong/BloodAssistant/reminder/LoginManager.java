package comm.cchong.BloodAssistant.reminder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.LoginRequest;
import comm.cchong.BloodAssistant.network.OperationSender;
import comm.cchong.Common.Utility.TimeUtil;
import comm.cchong.Data.Model.CCUser;

/**
 * Logs the stored account in again, not manually: its session lives in memory and lapses with the
 * app. A failed login is tried again after sleepTime seconds, which LoginCallback doubles up to an
 * hour and sets back to 30 on success.
 */
public class LoginManager {
	static int sleepTime = 30;

	final Context context;
	final OperationSender mScheduler;
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	public LoginManager(Context context) {
		this.context = context;
		mScheduler = new OperationSender(context);
	}

	public void startLogin(boolean manual) {
		CCUser user = BloodApp.getInstance().getCCUser();
		if (TextUtils.isEmpty(user.Username)) {
			return;
		}
		mScheduler.sendOperation(new LoginRequest(user.Username, user.Password, null, manual,
				new LoginCallback(this, context.getSharedPreferences("autologin", Context.MODE_PRIVATE), TimeUtil.getCurrentTimeMillis())));
	}

	void retry() {
		mHandler.postDelayed(new LoginRunnable(this), sleepTime * 1000L);
	}
}
