/*
 * Handles a thread's uncaught exception by logging one fixed message through the shared Logger;
 * the thread and throwable are not recorded.
 */
package comm.cchong.BloodAssistant.PushNotification;

class CrashLogHandler implements Thread.UncaughtExceptionHandler {
	final PushNotificationService service;
    CrashLogHandler(PushNotificationService service) {
		this.service = service;
	}
	@Override
    public void uncaughtException(Thread thread, Throwable e) {
        Logger.getInstance().log("uncaught exception");
    }

}
