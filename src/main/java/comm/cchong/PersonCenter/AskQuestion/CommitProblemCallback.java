/*
 * Finishes a commit to an existing problem by showing the server's exceed_limit_string through
 * showCommitProblemResult. It sets problem status 1 only when hasDoctorReply is true.
 */
package comm.cchong.PersonCenter.AskQuestion;

import comm.cchong.BloodAssistant.net.request.ContentCreateResult;

public class CommitProblemCallback extends AskProblemCallback
{
    public CommitProblemCallback(MineProblemDetailActivity361 activity)
    {
        super(activity);
    }

    @Override
    protected void processResponseData(Object data) {
        ContentCreateResult result = (ContentCreateResult) data;
        activity.showCommitProblemResult(result.exceed_limit_string);
        if (activity.hasDoctorReply())
            activity.setProblemStatus(1);
    }
}
