/*
 * Click handler that passes MyTaskActivity and BindPhoneActivity to NV.o, with no extra values.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.Account.BindPhoneActivity;

class BindPhoneClickListener implements View.OnClickListener {

	/**
	 * Used only as the first argument of NV.o.
	 */
	final MyTaskActivity activity;
	
	BindPhoneClickListener(MyTaskActivity act) {
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		NV.o(activity, BindPhoneActivity.class);
		
	}

}
