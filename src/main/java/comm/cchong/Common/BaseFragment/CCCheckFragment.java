package comm.cchong.Common.BaseFragment;

import android.content.BroadcastReceiver;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import comm.cchong.G7Annotation.Utils.BroadcastBinder;

import java.util.ArrayList;

/**
 * Base of the tab screens: keeps the root view given to initView, shows dialogs and toasts, and
 * while resumed calls each @BroadcastResponder method when a local broadcast of its action comes.
 */
public class CCCheckFragment extends Fragment {
	private View mRootView;
	private ArrayList<BroadcastReceiver> mReceivers = new ArrayList<BroadcastReceiver>();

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
		mReceivers = BroadcastBinder.bind(getActivity(), this);
	}

	@Override
	public void onPause() {
		BroadcastBinder.unbind(getActivity(), mReceivers);
		super.onPause();
	}
}
