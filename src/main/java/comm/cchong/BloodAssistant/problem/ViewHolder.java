/*
 * Caches the child views of one message row and is stored as the row's tag, so setViewContent can
 * refill a recycled row without looking its views up again.
 */
package comm.cchong.BloodAssistant.problem;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import comm.cchong.Common.Widget.WebImageView;

class ViewHolder {
	final ProblemDetailAdapter adapter;

	ViewHolder(ProblemDetailAdapter problemDetailAdapter) {
		adapter = problemDetailAdapter;
	}

	public WebImageView image;
	public TextView content;
	public View bubble;
	public TextView secondText;
	public ImageView warning;
	public ProgressBar loading;

}
