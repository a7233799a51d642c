package comm.cchong.Measure.breatheRate;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Takes the recorder's levels (message 0, level in arg1) onto the main thread and into the wave.
 */
class MeasureHandler extends Handler {
    final BreathRateSoundFragment fragment;

    MeasureHandler(BreathRateSoundFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0 && fragment.mWaveView != null) {
            fragment.mWaveView.updateVisualizer(msg.arg1);
        }
    }
}
