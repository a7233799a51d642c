/*
 * Starts sending the pending posts. Every post in mLocalPosts gets status 49, and audio and
 * picture posts without a remote URI are queued for upload. When nothing needs uploading, the
 * problems are committed at once; otherwise uploadMedia receives the queue.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.text.TextUtils;

import comm.cchong.BloodAssistant.api.UploadItem;
import comm.cchong.BloodAssistant.consult.LocalPost;

import java.util.ArrayList;

class MediaUploadTask implements Runnable
{
    final MineProblemDetailActivity361 activity;

    MediaUploadTask(MineProblemDetailActivity361 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ArrayList<UploadItem> tasks = new ArrayList<UploadItem>();
        for (int i = 0; i < activity.mLocalPosts.size(); i++) {
            LocalPost post = (LocalPost) activity.mLocalPosts.get(i);
            post.setStatus(49);
            // 119: audio, 67: picture
            if (post.getContentType() == 119 || post.getContentType() == 67) {
                // A post that already has a remote URI is not uploaded again.
                if (TextUtils.isEmpty(post.getRemoteURI()))
                    tasks.add(new UploadItem(post.getMediaURI(), post.getContentType()));
            }
        }
        if (tasks.size() > 0) {
            activity.uploadMedia(tasks);
        } else activity.commitProblems();
        // The list is redrawn after the send starts so the new statuses show.
        activity.updateContentList();
    }
}
