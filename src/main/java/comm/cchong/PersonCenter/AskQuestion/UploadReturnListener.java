/*
 * Applies a media upload result after closing the "uploading" dialog. Each uploaded URL is copied
 * onto the pending post with the same content type and local path. An exception then fails the
 * batch; with no exception, the problems are committed.
 */
package comm.cchong.PersonCenter.AskQuestion;

import comm.cchong.BloodAssistant.api.UploadItem;
import comm.cchong.BloodAssistant.consult.LocalPost;
import comm.cchong.BloodAssistant.consult.ProblemPost;

import java.io.IOException;
import java.util.Collection;

class UploadReturnListener implements comm.cchong.BloodAssistant.api.UploadCallback {
    final MineProblemDetailActivity361 activity;

    UploadReturnListener(MineProblemDetailActivity361 activity) {
        this.activity = activity;
    }

    @Override
    public void onUploadReturn(Collection<UploadItem> uploadItems, Exception ex) {
        // Dismissing the dialog first closes it on both success and failure.
        activity.dismissDialog("uploading");
        // Every upload is checked against every pending post; a post whose type and path match no
        // upload keeps its remote URI unchanged.
        for (UploadItem upload : uploadItems) {
            for (ProblemPost p : activity.mLocalPosts) {
                LocalPost post = (LocalPost) p;
                if (post.getContentType() == upload.contentType) {
                    if (upload.path.equals(post.getMediaURI())) {
                        post.setRemoteURI(upload.uploadedUrl);
                    }
                }
            }
        }
        if (ex != null) {
            if (ex instanceof IOException)
                activity.showToast("上传失败，可能是您的SD卡存在问题");
            else
                activity.showToast("上传失败");

            // On failure, every pending post becomes unsynchronized with status 119 and is added
            // once to mSyncedPosts, then mLocalPosts is emptied and the list redrawn.
            for (ProblemPost post : activity.mLocalPosts) {
                ((LocalPost) post).setSynchronized(false);
                post.setStatus(119);
                if (!activity.mSyncedPosts.contains(post))
                    activity.mSyncedPosts.add(post);
            }
            activity.mLocalPosts.clear();
            activity.updateContentList();
        } else {
            // On success, commitProblems runs with the matched posts' remote URIs already filled
            // in.
            activity.commitProblems();
        }
    }
}
