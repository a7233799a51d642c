/*
 * Posts a RetryTask on the main looper through DelayedHandler with a delay of 5 * 60 * 1000 =
 * 300000 ms, which is five minutes.
 */
package comm.cchong.BloodAssistant.reminder;

import android.content.Context;

import comm.cchong.BloodAssistant.util.DelayedHandler;

final class RetryRunnable implements Runnable {

	final DailyRequestManager manager;
	final Context context;

	RetryRunnable(DailyRequestManager manager, Context context) {
		this.manager = manager;
		this.context = context;
	}

	@Override
	public void run() {
		DelayedHandler handler = new DelayedHandler(context, context.getMainLooper());
		handler.postDelayed(new RetryTask(this), 5 * 60 * 1000);
	}
}
