package comm.cchong.Measure.breatheRate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The end of the minute-long sweep ends the test: the breaths counted in the minute are the rate,
 * read before the recording stops (stopping clears the wave), then stored and shown.
 */
class AnimationEndCallback extends AnimatorListenerAdapter {
    final BreathRateSoundFragment fragment;

    AnimationEndCallback(BreathRateSoundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (fragment.mRecord == null) {
            return;
        }
        fragment.mBpmText.setText("" + fragment.mWaveView.getWaveNumber());
        fragment.stopRecordThread();
        fragment.storeCheckData();
        fragment.showResultPage();
    }
}
