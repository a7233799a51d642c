package comm.cchong.Common.BaseFragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Toast;

import comm.cchong.G7Annotation.Annotation.BroadcastResponder;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Base of the tab screens: keeps the root view given to initView, shows dialogs and toasts, and
 * while resumed calls each @BroadcastResponder method when a local broadcast of its action comes.
 */
public class CCCheckFragment extends Fragment {
	private View mRootView;
	private final ArrayList<BroadcastReceiver> mReceivers = new ArrayList<BroadcastReceiver>();

	protected void initView(View root) {
		mRootView = root;
	}

	public View findViewById(int id) {
		View root = mRootView != null ? mRootView : getView();
		return root == null ? null : root.findViewById(id);
	}

	public void showDialog(DialogFragment dialog, String tag) {
		getFragmentManager().beginTransaction().add(dialog, tag).commitAllowingStateLoss();
	}

	public void showToast(String text) {
		if (getActivity() != null) {
			Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getActivity());
		for (final Method method : getClass().getMethods()) {
			BroadcastResponder responder = method.getAnnotation(BroadcastResponder.class);
			if (responder == null) continue;
			BroadcastReceiver receiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					try {
						method.invoke(CCCheckFragment.this, context, intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			manager.registerReceiver(receiver, new IntentFilter(responder.action()));
			mReceivers.add(receiver);
		}
	}

	@Override
	public void onPause() {
		LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getActivity());
		for (BroadcastReceiver receiver : mReceivers) {
			manager.unregisterReceiver(receiver);
		}
		mReceivers.clear();
		super.onPause();
	}
}
