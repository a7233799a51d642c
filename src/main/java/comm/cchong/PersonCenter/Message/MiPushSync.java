package comm.cchong.PersonCenter.Message;

import android.content.Context;

/**
 * Stand-in: would send the phone's registration id of the vendor push service to the server
 * after a login. That push service is not rebuilt here, so the phone has no id and there is
 * nothing to send.
 */
public class MiPushSync {
	public static void trySyncMiRegID(Context context) {
	}
}
