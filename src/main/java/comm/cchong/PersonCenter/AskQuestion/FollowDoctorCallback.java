/*
 * Network callback for a follow-doctor request. On success it marks the given header text view as
 * followed and shows a success toast.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.content.Context;
import android.widget.TextView;

import comm.cchong.BloodAssistant.Network.BaseOperationListener;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.HeartRatePro.R;

class FollowDoctorCallback extends BaseOperationListener
{
    final ProblemDetailActivity361 activity;
    final TextView view;

    FollowDoctorCallback(ProblemDetailActivity361 activity, Context context, TextView view)
    {
        // The Context goes to BaseOperationListener. Only the success path is overridden here, so
        // failure handling is whatever that base class does.
        super(context);
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void operationExecutedSuccess(Operation op, OperationResult result)
    {
        this.activity.setDocHeaderHasFollow(this.view);
        this.activity.showToast(R.string.doctor_follow_success);
    }
}
