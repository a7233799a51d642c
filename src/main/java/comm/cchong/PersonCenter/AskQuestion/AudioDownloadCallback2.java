/*
 * Reacts to an audio download for ProblemDetailActivity361. A failure shows a download-failed
 * toast, and a success refreshes the list adapter so the item can use the downloaded file.
 */
package comm.cchong.PersonCenter.AskQuestion;

import comm.cchong.HeartRatePro.R;

import java.io.File;

class AudioDownloadCallback2 implements comm.cchong.BloodAssistant.net.OperationCallback {
    final ProblemDetailActivity361 activity;
    final String path;

    AudioDownloadCallback2(ProblemDetailActivity361 activity, String audioFile) {
        this.activity = activity;
        this.path = audioFile;
    }

    @Override
    public void operationExecutedFailed(comm.cchong.BloodAssistant.Network.Operation operation, Exception exception) {
        activity.showToast(R.string.download_audio_fail);
    }

    @Override
    public void operationExecutedSuccess(comm.cchong.BloodAssistant.Network.Operation operation, comm.cchong.BloodAssistant.net.OperationResult operationResult) {
        File completed = new File(path);
        // A reported success still counts as a failure unless the file at path exists and is
        // non-empty, so a zero-byte download shows the same toast.
        if (completed.exists() && completed.length() > 0)
            activity.mAdapter.notifyDataSetChanged();
        else operationExecutedFailed(operation, null);
    }
}
