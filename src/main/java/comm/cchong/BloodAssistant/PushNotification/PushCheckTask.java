package comm.cchong.BloodAssistant.PushNotification;

/**
 * Watchdog that restarts polling when the fetch thread has died, and polls the replies and alerts.
 */
class PushCheckTask implements Runnable {
	final PushNotificationService service;
	PushCheckTask(PushNotificationService service) {
		this.service = service;
	}

	@Override
	public void run() {
		service.checkAlerts();
		// Both branches repost service.runnable every 300000 ms (5 minutes), so monitoring never
		// stops.
		if (service.thread != null && service.thread.isAlive()) {
			Logger.getInstance().log("thread is still alive");
			service.handler.postDelayed(service.runnable, 300000L); //如果活着就等等吧
		} else {
			Logger.getInstance().log("found thread get killed");

			service.startNewPush();

			service.handler.postDelayed(service.runnable, 300000L); //继续监控线程状态
		}
	}
}
