/*
 * Handles the result of an audio download operation. On success it checks the cached file,
 * refreshes the list, and plays the file for the given post. On failure it shows a download-failed
 * toast.
 */
package comm.cchong.PersonCenter.AskQuestion;

import comm.cchong.BloodAssistant.consult.ProblemPost;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.HeartRatePro.R;

import java.io.File;

class AudioDownloadCallback implements OperationCallback
{
    final ProblemDetailActivity361 activity;
    final String cacheFile;
    final ProblemPost ppost;

    AudioDownloadCallback(ProblemDetailActivity361 activity, String cacheFile, ProblemPost ppost)
    {
        this.activity = activity;

        this.cacheFile = cacheFile;
        this.ppost = ppost;
    }

    @Override
    public void operationExecutedFailed(Operation op, Exception e)
    {
        activity.showToast(R.string.download_audio_fail);
    }

    @Override
    public void operationExecutedSuccess(Operation op, OperationResult rsp)
    {
        File f = new File(this.cacheFile);
        // A reported success still counts as a failure when the file is absent or has zero bytes;
        // for example, a 0-byte file gives the toast instead of playback.
        if ((!f.exists()) || (f.length() <= 0L))
        {
            operationExecutedFailed(op, null);
        }
        else
        {
            this.activity.mAdapter.notifyDataSetChanged();
            this.activity.playAudio(this.cacheFile, this.ppost);
        }
    }
}
