package comm.cchong.Measure.listening;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HeartRatePro.R;
import comm.cchong.Measure.MeasurePartFragment;

/**
 * Hearing test: a tone rises from 20 Hz in steps of 100 Hz every 200 ms. The user taps once when
 * the tone is first heard (valueStart) and again when it is heard no more (valueEnd); at 20000 Hz
 * the test ends by itself. The range is stored under "listen" as "start~endHz" and reported.
 */
@ContentView(id = R.layout.fragment_listen_measure)
public class ListenMeasureFragment extends MeasurePartFragment {
    static final int SAMPLE_RATE = 44100;
    static final int STEP_MS = 200;
    static final int START_FREQ = 20;
    static final int STEP_FREQ = 100;
    static final int MAX_FREQ = 20000;

    private TextView mFreqText;
    private TextView mGuideInfo;
    private Button mButton;

    /**
     * 0 before the test, 1 while waiting for the first tap, 2 while waiting for the second.
     */
    int mState = 0;
    int mFreq = START_FREQ;
    int mValueStart = 0;
    private AudioTrack mTrack;
    private double mPhase = 0;
    final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mToneStep = new Runnable() {
        @Override
        public void run() {
            if (mFreq + STEP_FREQ > MAX_FREQ) {
                finishTest();
            } else {
                mFreq += STEP_FREQ;
                playStep();
            }
        }
    };

    @Override
    protected void initView(View root) {
        super.initView(root);
        mFreqText = (TextView) findViewById(R.id.bmp_info);
        mGuideInfo = (TextView) findViewById(R.id.guide_info);
        mButton = (Button) findViewById(R.id.listen_btn);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTap();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        stopTone();
        mState = 0;
        mButton.setText(R.string.cc_measure_listen_start);
    }

    final void onTap() {
        if (mState == 0) {
            mState = 1;
            mFreq = START_FREQ;
            mValueStart = 0;
            mTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, SAMPLE_RATE * STEP_MS / 1000 * 2 * 2, AudioTrack.MODE_STREAM);
            mTrack.play();
            mGuideInfo.setText(R.string.cc_measure_listen_guide_start);
            mButton.setText(R.string.cc_measure_listen_heard);
            playStep();
        } else if (mState == 1) {
            mState = 2;
            mValueStart = mFreq;
            mGuideInfo.setText(R.string.cc_measure_listen_guide_end);
            mButton.setText(R.string.cc_measure_listen_not_heard);
        } else {
            finishTest();
        }
    }

    /**
     * Shows the tone's frequency and queues STEP_MS of it, the phase carried on from the last step.
     */
    private void playStep() {
        mFreqText.setText(mFreq + "Hz");
        int samples = SAMPLE_RATE * STEP_MS / 1000;
        byte[] pcm = new byte[samples * 2];
        double delta = 2 * Math.PI * mFreq / SAMPLE_RATE;
        for (int i = 0; i < samples; i++) {
            short s = (short) (Math.sin(mPhase) * Short.MAX_VALUE / 2);
            pcm[2 * i] = (byte) s;
            pcm[2 * i + 1] = (byte) (s >> 8);
            mPhase += delta;
        }
        mPhase %= 2 * Math.PI;
        mTrack.write(pcm, 0, pcm.length, AudioTrack.WRITE_NON_BLOCKING);
        mHandler.postDelayed(mToneStep, STEP_MS);
    }

    private void stopTone() {
        mHandler.removeCallbacks(mToneStep);
        if (mTrack != null) {
            mTrack.stop();
            mTrack.release();
            mTrack = null;
        }
    }

    /**
     * The range ends at the tone now playing; it is stored, reported and shown.
     */
    final void finishTest() {
        stopTone();
        mState = 0;
        int valueEnd = mFreq;
        mGuideInfo.setText(R.string.cc_measure_listen_guide);
        mButton.setText(R.string.cc_measure_listen_start);
        String range = mValueStart + "~" + valueEnd + "Hz";
        CoinGainChecker.writeData(getActivity(), "listen", range);
        if (mCb != null) {
            mCb.addScore(10);
            mCb.syncResult(mValueStart, valueEnd, range);
        }
        if (mbShowResult) {
            NV.o(getActivity(), ListenMeasureResultActivity.class, "valueStart", mValueStart, "valueEnd", valueEnd);
        }
    }
}
