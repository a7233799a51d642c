package comm.cchong.Measure.breatheRate;

import com.fennonex.cardioface.camera.views.ArcView;

/**
 * The end of the minute-long sweep ends the test: the breaths counted in the minute are the rate,
 * read before the recording stops (stopping clears the wave), then stored and shown.
 */
class AnimationEndCallback implements ArcView.AnimationListener {
    final BreathRateSoundFragment fragment;

    AnimationEndCallback(BreathRateSoundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd() {
        if (fragment.mRecord == null) {
            return;
        }
        fragment.mBpmText.setText("" + fragment.mWaveView.getWaveNumber());
        fragment.stopRecordThread();
        fragment.storeCheckData();
        fragment.showResultPage();
    }
}
