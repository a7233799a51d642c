/*
 * Finishes the first commit of a new problem. The user is marked as having no free question left
 * and "first_problem" is broadcast locally. The draft's id is then replaced by the server's
 * problemId, the problem stops counting as new with status 1, and the channel result is shown.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import comm.cchong.BloodAssistant.Modules.consult.doctor.ProblemAcceleration;
import comm.cchong.Common.user.UserManager;

public class FirstProblemCallback extends AskProblemCallback
{
    public FirstProblemCallback(MineProblemDetailActivity361 activity)
    {
        super(activity);
    }

    @Override
    protected void processResponseData(Object data) {
        UserManager.getUser(activity).setHasFree(false);
        Intent intent = new Intent();
        intent.setAction("first_problem");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

        // The saved draft is cleared under the old id before setProblemId replaces it; swapping
        // these steps would clear the new id instead.
        activity.clearUnpostProblem(activity.getProblemId());
        ProblemAcceleration pc = (ProblemAcceleration) data;

        activity.setProblemId(pc.problemId);
        activity.mIsNewProblem = false;
        activity.setProblemStatus(1);
        if (!activity.mDoctorType.equals("n"))
            activity.mNeedToPay = true;
        activity.showCommitProblemResult(pc.response, "", pc.channelInfoId, pc.channelInfoName, pc.channelInfoType);
    }
}
