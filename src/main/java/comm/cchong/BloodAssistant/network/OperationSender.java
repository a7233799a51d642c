/*
 * Each send sets the operation's context and request callback, runs execute and parseResponse on a
 * shared thread pool, then posts the outcome to the main looper. A generation number taken at send
 * time and checked on delivery lets destroy drop pending results without stopping threads that are
 * still running. A dropped result reaches only the request callback's onRequestCancelled.
 */
package comm.cchong.BloodAssistant.network;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import comm.cchong.BloodAssistant.Modules.CoinModule.CoinTaskHelper;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7HttpRequestCallback;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7HttpResponse;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends Operations in the background and delivers each outcome to its callback on the main thread.
 */
public class OperationSender {
	/**
	 * Static, so all senders share one pool; a cached pool makes threads as needed and reuses idle
	 * ones.
	 */
	private static final ExecutorService sExecutor = Executors.newCachedThreadPool();

	private final Context mContext;
	/**
	 * Bound to the main looper, so delivery happens on the main thread whichever thread called
	 * send.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * Volatile, so a read on a thread sees an increment made by destroy on another thread.
	 */
	private volatile int mGeneration;

	public OperationSender(Context context) {
		mContext = context;
	}

	public void sendOperation(Operation operation) {
		sendOperation(operation, null);
	}

	public void sendOperation(Operation operation, G7HttpRequestCallback requestCallback) {
		send(operation, requestCallback, null);
	}

	/** Sends the operation while a progress dialog with the message holds the screen. */
	public void sendBlockOperation(FragmentActivity activity, Operation operation, String progressMessage) {
		// The dialog is indeterminate and can't be cancelled; delivery dismisses it even when the
		// result is dropped.
		send(operation, null, ProgressDialog.show(activity, null, progressMessage, true, false));
	}

	/** Results of the operations sent so far that are still on their way are dropped. */
	public void destroy() {
		mGeneration++;
	}

	private void send(final Operation operation, final G7HttpRequestCallback requestCallback, final ProgressDialog dialog) {
		operation.setContext(mContext);
		operation.setRequestCallback(requestCallback);
		// A snapshot for this operation; a destroy before delivery makes it differ from
		// mGeneration.
		final int generation = mGeneration;
		sExecutor.execute(new Runnable() {
			@Override
			public void run() {
				OperationResult result = null;
				Exception error = null;
				operation.onRequestStart();
				if (requestCallback != null) {
					requestCallback.onRequestStart();
				}
				G7HttpResponse response = operation.execute();
				if (!response.isSuccess()) {
					// The server's refusal text is the error's message; with no reply it has none.
					String content = response.getContent();
					error = new IOException(content == null || content.length() == 0 ? null : content);
				} else {
					try {
						// Parsing runs on the worker thread; a RuntimeException from it becomes a
						// failure instead of escaping the pool thread.
						result = operation.parseResponse(response.getContent());
					} catch (RuntimeException e) {
						error = e;
					}
				}
				deliver(generation, operation, requestCallback, dialog, response, result, error);
			}
		});
	}

	private void deliver(final int generation, final Operation operation, final G7HttpRequestCallback requestCallback, final ProgressDialog dialog,
			final G7HttpResponse response, final OperationResult result, final Exception error) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				// For example, an operation sent at generation 0 whose result arrives after
				// destroy raised the count to 1 is skipped here.
				if (generation != mGeneration) {
					if (requestCallback != null) {
						requestCallback.onRequestCancelled(response);
					}
					return;
				}
				OperationCallback callback = operation.getCallback();
				if (callback != null) {
					if (error == null) {
						callback.operationExecutedSuccess(operation, result);
					} else {
						callback.operationExecutedFailed(operation, error);
					}
				}
				// Skipped when the callback is itself a CoinTaskHelper, so the reward is not
				// handled twice.
				if (error == null && !(callback instanceof CoinTaskHelper)) {
					// A reply that finished a coin task shows its reward.
					new CoinTaskHelper().operationExecutedSuccess(operation, result);
				}
				// Called after the operation callback, so the request callback sees the return
				// last.
				if (requestCallback != null) {
					requestCallback.onRequestReturn(response);
				}
			}
		});
	}
}
