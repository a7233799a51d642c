package comm.cchong.Common.BaseActivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Base of the screen that holds the tabs. A screen that changes what the tabs show (a new record)
 * calls requestAllFragmentUpdate, and the tab screen redraws its tabs.
 */
public class BasePageActivity extends CCSupportActivity {
	public static final String ACTION_UPDATE_FRAGMENTS = "comm.cchong.ACTION_UPDATE_FRAGMENTS";

	private final BroadcastReceiver mUpdateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			updateAllFragments();
		}
	};

	public static void requestAllFragmentUpdate(Context context) {
		LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_UPDATE_FRAGMENTS));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LocalBroadcastManager.getInstance(this).registerReceiver(mUpdateReceiver, new IntentFilter(ACTION_UPDATE_FRAGMENTS));
	}

	@Override
	protected void onDestroy() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mUpdateReceiver);
		super.onDestroy();
	}

	/** Rebuilds the views of the tabs; the tab screen knows its tabs. */
	protected void updateAllFragments() {
	}
}
