package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import comm.cchong.Common.Utility.CharTypeUtils;
import comm.cchong.HeartRatePro.R;

/**
 * Validates the nickname typed into SetNameDialogFragment. If it passes, the dialog is dismissed
 * and its onSubmit is called; each failure shows a toast and leaves the dialog open.
 */
class NameInputClickListener implements View.OnClickListener {

	final SetNameDialogFragment fragment;
	
	NameInputClickListener(SetNameDialogFragment frag) {
		fragment = frag;
	}
	
	@Override
	public void onClick(View v) {
		String editTextResult = fragment.editText.getText().toString();
		if(!TextUtils.isEmpty(editTextResult)) {
			char[] chars = editTextResult.toCharArray(); //每个汉字算两个字符
			int actualCnt = 0;
			for(char c:chars) {
				// A single character that CharTypeUtils does not class as Chinese, Latin letter or
				// digit rejects the whole name.
				if(!CharTypeUtils.isCNChar(c) && !CharTypeUtils.isENChar(c) && !CharTypeUtils.isNumChar(c)) {
					Toast.makeText(fragment.getActivity(), R.string.dialog_set_name_char_type_error, Toast.LENGTH_SHORT).show();
					return;
				}
				if(CharTypeUtils.isCNChar(c)) {
					actualCnt += 2;
				} else {
					actualCnt += 1;
				}
			}
			// The limit is 12 units: six Chinese characters pass (12), four Chinese plus four
			// letters pass (8 + 4 = 12), and seven Chinese fail (14).
			if(actualCnt > 12) {
				Toast.makeText(fragment.getActivity(), R.string.dialog_set_name_too_long, Toast.LENGTH_SHORT).show();
				return;
			}
			
			// Dismissing comes before onSubmit, so the callback runs with the dialog already
			// closing.
			fragment.dismiss();
			
			fragment.onSubmit(fragment.editText.getText().toString());
			
		} else {
			Toast.makeText(fragment.getActivity(), R.string.dialog_set_name_empty, Toast.LENGTH_SHORT).show();
		}
		
	}

}
