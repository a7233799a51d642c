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
    final MineProblemDetailActivity361 fragment;

    MyUploadReturnListener(MineProblemDetailActivity361 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUploadReturn(Collection<UploadItem> uploadItems, Exception ex) {
        // URLs are matched by content type and local path, and recorded before ex is checked, so
        // media that got a URL keeps it on failure.
        for (UploadItem upload : uploadItems) {
            for (ProblemPost p : fragment.mLocalPosts) {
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
                fragment.showToast("上传失败，可能是您的SD卡存在问题");
            else
                fragment.showToast("上传失败");

            // On failure the posts move to mSyncedPosts once each, unsynchronized with status 119.
            // The pending list is cleared, so nothing is committed.
            for (ProblemPost post : fragment.mLocalPosts) {
                ((LocalPost) post).setSynchronized(false);
                post.setStatus(119);
                if (!fragment.mSyncedPosts.contains(post))
                    fragment.mSyncedPosts.add(post);
            }
            fragment.mLocalPosts.clear();
            fragment.updateContentList();
        } else {
            fragment.commitProblems();
        }
    }
}
