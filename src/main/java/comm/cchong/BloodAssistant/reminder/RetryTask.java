/*
 * Runs the non-forced refresh, so shouldUpdate can still stop the retry.
 */
package comm.cchong.BloodAssistant.reminder;

final class RetryTask implements Runnable {

	final RetryRunnable task;

	RetryTask(RetryRunnable task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.manager.getRemoteData(task.context, null);
	}
}
