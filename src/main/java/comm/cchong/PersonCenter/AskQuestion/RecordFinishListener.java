/*
 * Accepts or rejects a finished voice recording. On a new problem, a clip under 5 seconds is
 * logged, warned about and deleted; anything else goes to finishAddAudio.
 */
package comm.cchong.PersonCenter.AskQuestion;

import java.io.File;

import comm.cchong.Common.Utility.Analytics;

class RecordFinishListener implements comm.cchong.Common.View.RecordCallback
{
    final MineProblemDetailActivity361 activity;

    RecordFinishListener(MineProblemDetailActivity361 activity)
    {
        this.activity=activity;
    }

    @Override
    public void onFinishedRecord(String audioFile, int length_second) {
        // A clip of exactly 5 seconds passes, because the check is strictly below 5.
        if (activity.isNewProblem() && length_second < 5) {
            Analytics.logFlurry("AskUsageAlert", "type", "audio_short");
            activity.showWarningInfo("首次提问语音长度需要至少5秒", activity.mDrawableWarning);
            new File(audioFile).delete();
        } else
            activity.finishAddAudio(audioFile, length_second);
    }
}
