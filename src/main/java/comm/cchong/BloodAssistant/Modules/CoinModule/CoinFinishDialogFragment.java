/*
 * Dialog that tells the user a coin task is done, naming the task and its coin reward. It is full
 * width, anchored to the bottom, undimmed and animated with CoinDialogAnim. The task arrives as a
 * Serializable argument under "coin_task", so the fragment must be given those arguments before it
 * is shown; a tap anywhere on its view goes to CoinFinishDismissListener.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import comm.cchong.HeartRatePro.R;

class CoinFinishDialogFragment extends DialogFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.cyDialogTheme_Fix_NotDim);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The window is set up here because getDialog() already exists by the time onCreateView
		// runs.
		getDialog().getWindow().setGravity(Gravity.BOTTOM);
		getDialog().getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		getDialog().getWindow().setWindowAnimations(R.style.CoinDialogAnim);
		
		View finishView = inflater.inflate(R.layout.dialog_coin_finish_task, null);

		// If the arguments or the "coin_task" entry are absent, the lookup or the text built next
		// throws NullPointerException.
		CoinTask task = (CoinTask) getArguments().getSerializable("coin_task");
		
		((TextView) finishView.findViewById(R.id.coinfinishtask_tv_text)).setText(getString(R.string.coin_task_finish, task.name, task.coinNum));

		// The whole view is the tap target, not only a button.
		finishView.setOnClickListener(new CoinFinishDismissListener(this));
		
		return finishView;
		
	}

	@Override
	public void onStart() {
		super.onStart();
	}
	
}
