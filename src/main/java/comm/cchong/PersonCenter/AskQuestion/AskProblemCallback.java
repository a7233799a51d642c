/*
 * Handles the server reply to a send of the activity's pending posts in mLocalPosts. Failure marks
 * each post unsynchronized with status 119, and success marks each synchronized with status 65. In
 * both cases the posts move into mSyncedPosts, mLocalPosts is emptied and the unposted problem is
 * saved. On success, the subclass's processResponseData runs after the user's problem count is
 * appended and before the list reloads.
 */
package comm.cchong.PersonCenter.AskQuestion;

import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.BloodAssistant.consult.LocalPost;
import comm.cchong.BloodAssistant.consult.ProblemPost;
import comm.cchong.Common.Utility.Analytics;
import comm.cchong.Common.user.UserManager;
import comm.cchong.HeartRatePro.R;

public abstract class AskProblemCallback implements comm.cchong.BloodAssistant.net.OperationCallback
{
    final MineProblemDetailActivity361 activity;

    public AskProblemCallback(MineProblemDetailActivity361 activity) {
        this.activity=activity;
    }

    @Override
    public void operationExecutedFailed(Operation operation, Exception exception) {
        // msg_type ends as the type of the last audio or picture post in the loop, so a batch that
        // is text-only or empty logs "text".
        String msg_type="text";
        for (ProblemPost p : activity.mLocalPosts) {
            LocalPost post = (LocalPost) p;
            post.setSynchronized(false);
            post.setStatus(119);
            // The contains check keeps a post that is already in mSyncedPosts from being listed
            // twice.
            if (!activity.mSyncedPosts.contains(post))
                activity.mSyncedPosts.add(post);
            // 119: audio, 67: picture
            if(p.getContentType()==119)
                msg_type="audio";
            else if(p.getContentType()==67)
                msg_type="pic";
        }
        Analytics.logFlurry("SendAskContentFailed", "msg_type", msg_type);
        activity.mLocalPosts.clear();
        activity.updateContentList();
        activity.saveUnpostProblem();
    }

    @Override
    public void operationExecutedSuccess(Operation operation, OperationResult result) {
        // Removing the sent posts and then adding them back moves each one to the end of
        // mSyncedPosts without leaving a duplicate.
        activity.mSyncedPosts.removeAll(activity.mLocalPosts);

        for (ProblemPost p : activity.mLocalPosts) {
            LocalPost post = (LocalPost) p;
            post.setSynchronized(true);
            p.setStatus(65);
        }
        activity.mSyncedPosts.addAll(activity.mLocalPosts);
        activity.mLocalPosts.clear();

        if (activity.getProblemStatus() == 0 || activity.getProblemStatus() == 8) {
            activity.showToast(R.string.myproblem_first_post_toast);
        }

        UserManager.getUser(activity).appendProblem();
        processResponseData(result.getData());
        activity.saveUnpostProblem();
        activity.loadDataList(false, true);
    }

    protected abstract void processResponseData(Object data);
}
