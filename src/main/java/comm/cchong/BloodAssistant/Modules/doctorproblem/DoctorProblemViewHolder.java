/*
 * Fills one list cell from a ProblemInfo. The G7 adapter takes the layout from getViewLayout and
 * the four annotated views are bound from it. setData then shows the star rating, the prefixed
 * question, the username label and the assessment remark.
 */
package comm.cchong.BloodAssistant.Modules.doctorproblem;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import comm.cchong.BloodAssistant.consult.ProblemInfo;
import comm.cchong.G7Annotation.Adapter.G7ViewHolder;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.HeartRatePro.R;

public class DoctorProblemViewHolder extends G7ViewHolder<ProblemInfo>{
	@ViewBinding(id = R.id.doctor_problem_ratingbar_rating)
	private RatingBar mRatingBar;
	@ViewBinding(id = R.id.doctor_problem_textview_ask)
	private TextView mAskView;
	@ViewBinding(id = R.id.doctor_problem_textview_username)
	private TextView mUsernameView;
	@ViewBinding(id = R.id.doctor_problem_textview_remark)
	private TextView mRemarkView;
	
	@Override
	public int getViewLayout(ProblemInfo item) {
		return R.layout.cell_clinic_doctor_problem;
	}

	@Override
	protected void setData(Context context, ProblemInfo item) {
		mRatingBar.setRating((float) item.getStar());
		mAskView.setText("问题: " + item.getQuestion());
		mUsernameView.setText(item.getUsername() + " 评价:");
		mRemarkView.setText(item.getAssessRemark());
		// A null or empty remark hides the view with GONE so it takes no space. The else branch
		// makes it visible again, so a view hidden by an earlier call shows once there is text.
		if (TextUtils.isEmpty(item.getAssessRemark())) {
			mRemarkView.setVisibility(View.GONE);
		} else {
			mRemarkView.setVisibility(View.VISIBLE);
		}
	}
}
