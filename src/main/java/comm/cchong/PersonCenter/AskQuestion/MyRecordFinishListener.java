/*
 * Receives a finished voice recording. On a new problem, a clip under 5 seconds is rejected with a
 * warning and its file is deleted; any other clip goes to finishAddAudio.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.view.View;

import java.io.File;

import comm.cchong.Common.Utility.Analytics;

class MyRecordFinishListener implements comm.cchong.Common.View.RecordCallback {
    final MineProblemDetailActivity361 activity;

    MyRecordFinishListener(MineProblemDetailActivity361 activity) {
        this.activity = activity;
    }

    @Override
    public void onFinishedRecord(String audioFile, int length_second) {
        // Example: a 4-second clip on a new problem is discarded, while the same clip on an
        // existing problem is kept.
        if (activity.isNewProblem() && length_second < 5) {
            Analytics.logFlurry("AskUsageAlert", "type", "audio_short");
            activity.showWarningInfo("首次提问语音长度需要至少5秒", activity.mDrawableWarning);
            // Unlike RecordFinishListener, this listener also makes the alert view visible.
            activity.mAlertTextView.setVisibility(View.VISIBLE);
            new File(audioFile).delete();
        } else
            activity.finishAddAudio(audioFile, length_second);
    }
}
