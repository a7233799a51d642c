/*
 * On a tap, removes the coin-finish dialog through the fragment manager of
 * BloodApp.topMostActivity, then passes that activity and MyTaskActivity to NV.o.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.G7Annotation.Navigator.NV;

class CoinFinishDismissListener implements View.OnClickListener {

	final CoinFinishDialogFragment fragment;
	
	CoinFinishDismissListener(CoinFinishDialogFragment frag) {
		fragment = frag;
	}
	@Override
	public void onClick(View v) {
		// Any failure here, such as a null top-most activity, is swallowed so the next step still
		// runs.
		try {
			FragmentTransaction ft = BloodApp.topMostActivity.getSupportFragmentManager().beginTransaction();
			ft.remove(fragment);
			// commitAllowingStateLoss lets the removal go through even after the activity has
			// saved its state.
			ft.commitAllowingStateLoss();
		} catch (Exception e) { }
		if (BloodApp.topMostActivity != null) {
			NV.o(BloodApp.topMostActivity, MyTaskActivity.class);
		}
	}
}
