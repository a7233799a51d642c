/*
 * Caches the six child views of one task row, filled by ViewBinder.bindView from the @ViewBinding
 * ids, so getView skips repeated view lookups.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.HeartRatePro.R;

class TaskViewHolder {
	@ViewBinding(id = R.id.todaytask_tv_name)
	TextView nameText;
	/**
	 * A CheckedTextView, so the coin count can take a checked look for finished tasks.
	 */
	@ViewBinding(id = R.id.todaytask_tv_coin_num)
	CheckedTextView coinNumText;
	@ViewBinding(id = R.id.todaytask_cb_dot)
	CheckBox checkDot;
	@ViewBinding(id = R.id.todaytask_iv_finished)
	ImageView finishedIcon;
	@ViewBinding(id = R.id.todaytask_tv_status)
	TextView statusText;
	@ViewBinding(id = R.id.todaytask_tv_goto)
	TextView gotoText;
}
