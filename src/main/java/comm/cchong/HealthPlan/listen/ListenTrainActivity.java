/*
 * Listening training screen: one button per FREQS entry; a tap synthesises a two-second sine tone
 * at that frequency, plays it and records it for today. At most one AudioTrack exists at a time,
 * since a new tap or leaving the screen stops and releases it.
 */
package comm.cchong.HealthPlan.listen;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.HeartRatePro.R;

/**
 * The listening training: five tones from low to high; hearing tone n out is today's listenTrain n.
 */
@ContentView(id = R.layout.activity_listen_train)
public class ListenTrainActivity extends CCSupportActivity {
    /**
     * Tone n uses FREQS[n - 1], so n runs from 1 to 5.
     */
    static final int[] FREQS = {250, 500, 1000, 2000, 4000};
    static final int SAMPLE_RATE = 44100;

    private AudioTrack mTrack;

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(getString(R.string.cc_train_listen));
        LinearLayout list = (LinearLayout) findViewById(R.id.listen_train_list);
        for (int i = 0; i < FREQS.length; i++) {
            // Numbered from 1: the button for i = 2 reads as tone 3 at 1000Hz.
            final int n = i + 1;
            Button tone = new Button(this);
            tone.setText(getString(R.string.cc_listen_train_tone) + " " + n + ": " + FREQS[i] + "Hz");
            tone.setOnClickListener(new ToneClickListener(this, n));
            list.addView(tone);
        }
    }

    /**
     * Plays two seconds of tone n and records it for today.
     */
    final void playTone(int n) {
        stopTone();
        int samples = SAMPLE_RATE * 2;
        byte[] pcm = new byte[samples * 2];
        // Phase step per sample: for 1000 Hz it is 2π × 1000 / 44100, about 0.1425 radians.
        double delta = 2 * Math.PI * FREQS[n - 1] / SAMPLE_RATE;
        for (int i = 0; i < samples; i++) {
            // Half of full scale, peaking at 16383; each sample is stored low byte first, then
            // high byte.
            short s = (short) (Math.sin(i * delta) * Short.MAX_VALUE / 2);
            pcm[2 * i] = (byte) s;
            pcm[2 * i + 1] = (byte) (s >> 8);
        }
        // The buffer holds the whole clip, 88200 samples of 2 bytes or 176400 bytes, so the single
        // non-blocking write can take all of it.
        mTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, pcm.length, AudioTrack.MODE_STREAM);
        mTrack.play();
        mTrack.write(pcm, 0, pcm.length, AudioTrack.WRITE_NON_BLOCKING);
        CoinGainChecker.writeData(this, "listenTrain" + n, "1");
    }

    private void stopTone() {
        if (mTrack != null) {
            mTrack.stop();
            mTrack.release();
            mTrack = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopTone();
    }
}
