/*
 * Stand-in for the WeChat SDK's log (not part of the app): writes to Android's log.
 */
package com.tencent.mm.sdk.platformtools;

public class Log {
	public static void e(String tag, String msg) {
		android.util.Log.e(tag, msg);
	}
}
