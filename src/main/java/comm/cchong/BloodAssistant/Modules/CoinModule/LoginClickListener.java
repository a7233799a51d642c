/*
 * Click handler that starts CChongLoginActivity40 with the boolean extra "j8" set to false.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Intent;
import android.view.View;

import comm.cchong.PersonCenter.Account.CChongLoginActivity40;

class LoginClickListener implements View.OnClickListener {

	final MyTaskActivity activity;
	
	LoginClickListener(MyTaskActivity act) {
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		// The stored MyTaskActivity is the Context for this explicit Intent.
		Intent i = new Intent(activity, CChongLoginActivity40.class);
		i.putExtra("j8", false);
		activity.startActivity(i);	
	}

}
