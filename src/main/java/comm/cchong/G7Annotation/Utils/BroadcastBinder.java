/*
 * Turns annotated methods of any object into local-broadcast receivers. bind registers one
 * receiver per annotated public method, filtered on that method's action, and returns them all;
 * the caller keeps the list and passes it to unbind, which unregisters each receiver and empties
 * the list.
 */
package comm.cchong.G7Annotation.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import comm.cchong.G7Annotation.Annotation.BroadcastResponder;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Has each public @BroadcastResponder method of the target called when a local broadcast of its
 * action comes, until the receivers are unbound; the screens bind while resumed.
 */
public class BroadcastBinder {

	public static ArrayList<BroadcastReceiver> bind(Context context, final Object target) {
		ArrayList<BroadcastReceiver> receivers = new ArrayList<BroadcastReceiver>();
		LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
		for (final Method method : target.getClass().getMethods()) {
			BroadcastResponder responder = method.getAnnotation(BroadcastResponder.class);
			if (responder == null) continue;
			BroadcastReceiver receiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					try {
						// The method is invoked with (Context, Intent); a method with another
						// signature throws on every broadcast, and the error is only printed.
						method.invoke(target, context, intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			manager.registerReceiver(receiver, new IntentFilter(responder.action()));
			receivers.add(receiver);
		}
		return receivers;
	}

	public static void unbind(Context context, ArrayList<BroadcastReceiver> receivers) {
		LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
		for (BroadcastReceiver receiver : receivers) {
			manager.unregisterReceiver(receiver);
		}
		// Clearing lets a later bind refill the same list, and makes a second unbind a no-op.
		receivers.clear();
	}
}
