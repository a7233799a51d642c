/*
 * Click listener shared by the normal-summary rows; it keeps the adapter that created it so a
 * click can read the adapter's problem id.
 */
package comm.cchong.BloodAssistant.problem;

import android.text.TextUtils;
import android.view.View;

class ProblemClickListener implements View.OnClickListener{

	final ProblemDetailAdapter adapter;
	ProblemClickListener(ProblemDetailAdapter problemDetailAdapter){
		adapter = problemDetailAdapter;
	}
	@Override
	public void onClick(View v) {
		 if (!TextUtils.isEmpty(adapter.mProblemId)) {
		 }

	}
	
}
