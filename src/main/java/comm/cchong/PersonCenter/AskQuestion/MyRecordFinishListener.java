package comm.cchong.PersonCenter.AskQuestion;

import android.view.View;

import java.io.File;

import comm.cchong.Common.Utility.Analytics;

class MyRecordFinishListener implements comm.cchong.Common.View.RecordCallback {
    final MineProblemDetailActivity361 fragment;

    MyRecordFinishListener(MineProblemDetailActivity361 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinishedRecord(String audioFile, int length_second) {
        // A new problem has the same 5-second minimum. The too-short file is deleted, and the
        // alert is made visible explicitly.
        if (fragment.isNewProblem() && length_second < 5) {
            Analytics.logFlurry("AskUsageAlert", "type", "audio_short");
            fragment.showWarningInfo("首次提问语音长度需要至少5秒", fragment.mDrawableWarning);
            fragment.mAlertTextView.setVisibility(View.VISIBLE);
            new File(audioFile).delete();
        } else
            fragment.finishAddAudio(audioFile, length_second);
    }
}
