package comm.cchong.BloodAssistant.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A Handler that runs its messages only while its context lives: once the context is collected,
 * or is an activity that is finishing, posted work is dropped.
 */
public class DelayedHandler extends Handler {
	private final WeakReference<Context> mContext;

	public DelayedHandler(Context context) {
		this(context, Looper.getMainLooper());
	}

	public DelayedHandler(Context context, Looper looper) {
		super(looper);
		mContext = new WeakReference<Context>(context);
	}

	@Override
	public void dispatchMessage(Message msg) {
		Context context = mContext.get();
		if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
			return;
		}
		super.dispatchMessage(msg);
	}
}
