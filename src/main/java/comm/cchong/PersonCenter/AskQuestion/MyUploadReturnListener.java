/*
 * Applies a media upload result to the pending posts. Each uploaded URL is copied onto the pending
 * post with the same content type and local media path. An exception then turns the whole batch
 * into failed posts in mSyncedPosts; with no exception, the problems are committed.
 */
package comm.cchong.PersonCenter.AskQuestion;

import comm.cchong.BloodAssistant.api.UploadItem;
import comm.cchong.BloodAssistant.consult.LocalPost;
import comm.cchong.BloodAssistant.consult.ProblemPost;

import java.io.IOException;
import java.util.Collection;

/**
 * Upload result for MineProblemDetailActivity361; unlike the activity version, it dismisses no dialog.
 */
class MyUploadReturnListener implements comm.cchong.BloodAssistant.api.UploadCallback {
    final MineProblemDetailActivity361 activity;

    MyUploadReturnListener(MineProblemDetailActivity361 activity) {
        this.activity = activity;
    }

    @Override
    public void onUploadReturn(Collection<UploadItem> uploadItems, Exception ex) {
        // URLs are copied before the error check, so items that did upload keep their remote URI
        // even when the batch fails, and MediaUploadTask skips them on the next send.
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
        // An IOException gets a toast that mentions the SD card; any other exception gets a
        // generic upload-failed toast.
        if (ex != null) {
            if (ex instanceof IOException)
                activity.showToast("上传失败，可能是您的SD卡存在问题");
            else
                activity.showToast("上传失败");

            // Every pending post, uploaded or not, is marked unsynchronized with status 119 and
            // listed once in mSyncedPosts, the same handling as a failed send in
            // AskProblemCallback.
            for (ProblemPost post : activity.mLocalPosts) {
                ((LocalPost) post).setSynchronized(false);
                post.setStatus(119);
                if (!activity.mSyncedPosts.contains(post))
                    activity.mSyncedPosts.add(post);
            }
            activity.mLocalPosts.clear();
            activity.updateContentList();
        } else {
            activity.commitProblems();
        }
    }
}
