package comm.cchong.BloodAssistant.PushNotification;

/**
 * Takes the user name of the push account.
 */
public class NotificationHelper {
	public static void notify(String username) {
	}
}
