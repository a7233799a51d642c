/*
 * Finishes a channel commit by casting the response to ProblemCreationResult and setting
 * mNeedToPay unless the doctor type is "n". It then passes the response and the channel id, name
 * and type to showCommitProblemResult.
 */
package comm.cchong.PersonCenter.AskQuestion;

import comm.cchong.BloodAssistant.net.ProblemCreationResult;

public class ChannelCommitCallback extends AskProblemCallback
{

    public ChannelCommitCallback(MineProblemDetailActivity361 activity)
    {
        super(activity);
    }

    @Override
    protected void processResponseData(Object data) {
        ProblemCreationResult result = (ProblemCreationResult) data;
        if (!activity.mDoctorType.equals("n"))
            activity.mNeedToPay = true;
        activity.showCommitProblemResult(result.response, "", result.channelInfoId, result.channelInfoName, result.channelInfoType);
    }
}
