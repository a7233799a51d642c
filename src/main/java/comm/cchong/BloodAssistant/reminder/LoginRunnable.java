/*
 * Starts a login on the given manager by calling startLogin(false) when run.
 */
package comm.cchong.BloodAssistant.reminder;

final class LoginRunnable implements Runnable {

	final LoginManager manager;

	LoginRunnable(LoginManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		manager.startLogin(false);
	}
}
