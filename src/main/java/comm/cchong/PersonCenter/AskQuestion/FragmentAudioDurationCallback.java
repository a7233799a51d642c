/*
 * Handles one step of the batch audio pass, as AudioDurationCallback does. When the operation for
 * a post's cache file ends, that post's content and status are set. batchDownloadAudioFile is then
 * called again with the whole list.
 */
package comm.cchong.PersonCenter.AskQuestion;

import comm.cchong.BloodAssistant.consult.ProblemPost;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;

import java.io.File;
import java.util.List;

class FragmentAudioDurationCallback implements OperationCallback
{
    final ProblemDetailActivity361 activity;
    final String cacheFile;
    final ProblemPost pitem;
    final List posts;

    FragmentAudioDurationCallback(ProblemDetailActivity361 activity, String cacheFile, ProblemPost pitem, List posts)
    {
        this.activity = activity;
        this.cacheFile = cacheFile;
        this.pitem = pitem;
        this.posts = posts;
    }

    @Override
    public void operationExecutedFailed(Operation op, Exception e)
    {
        this.pitem.setContent("");
        this.pitem.setStatus(119);
        this.activity.batchDownloadAudioFile(this.posts);
    }

    @Override
    public void operationExecutedSuccess(Operation op, OperationResult rsp)
    {
        File f = new File(this.cacheFile);
        // A success with no file or a 0-byte file is treated like a failure: empty content and
        // status 119. A readable file stores its getAudioSeconds value as text, for example "30",
        // with status 65.
        if ((!f.exists()) || (f.length() <= 0L))
        {
            this.pitem.setContent("");
            this.pitem.setStatus(119);
        }
        else
        {
            int secs = this.activity.getAudioSeconds(f.getAbsolutePath());
            this.pitem.setContent(String.valueOf(secs));
            this.pitem.setStatus(65);
        }
        // This call runs on every path, so one bad file still lets the batch continue.
        this.activity.batchDownloadAudioFile(this.posts);
    }
}
