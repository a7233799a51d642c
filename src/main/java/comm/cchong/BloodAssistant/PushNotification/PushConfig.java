package comm.cchong.BloodAssistant.PushNotification;

/**
 * PushFetcher.createHttpRequest joins these with a userId query parameter.
 */
public class PushConfig {

	/**
	 * push server address
	 */
	public final static String SERVER_ADDR = "http://pushapi.example:12580";
	
	/**
	 * push server path
	 */
	public final static String SERVER_PATH = "/push/";
}
