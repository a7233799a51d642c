/*
 * Stand-in for the phone's microphone (a device: not rebuilt). Handed to Robolectric's AudioRecord
 * shadow with install(), it is the source each AudioRecord reads from: 16-bit samples at the
 * record's rate that come in as the app's clock runs, as from the real microphone (a read is filled
 * whole once enough time has passed, else it gets nothing yet). The sound is breathing at the rate
 * set (a rush of air for 65% of each breath, quiet between) or a blow of a given strength and length.
 * Under a MediaRecorder (Recorder, among a test's shadows) it is what the recording hears from start
 * to stop, written to the output file at stop as 16-bit samples, 8000 a second.
 */
package devices;

import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Random;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaRecorder;

public class MicrophoneStandIn implements ShadowAudioRecord.AudioRecordSource {
    private static final int QUIET = 100;

    private final double breathPerMinute;
    private final int blowStrength;
    private final double blowSeconds;
    private final int sampleRate;
    private final long start = SystemClock.uptimeMillis();
    private final Random noise = new Random(7);
    private final AudioRecord record;
    private volatile long read;
    private volatile int wanted = Integer.MAX_VALUE;

    private MicrophoneStandIn(AudioRecord record, double breathPerMinute, int blowStrength, double blowSeconds) {
        this.record = record;
        // Robolectric's record doesn't hold the rate it was asked for; the app's recorders ask for 8000.
        this.sampleRate = record != null && record.getSampleRate() > 0 ? record.getSampleRate() : 8000;
        this.breathPerMinute = breathPerMinute;
        this.blowStrength = blowStrength;
        this.blowSeconds = blowSeconds;
    }

    private static volatile MicrophoneStandIn sLast;
    /** The sound set last, for a MediaRecorder's recording. */
    private static volatile double sBreathPerMinute;
    private static volatile int sBlowStrength;
    private static volatile double sBlowSeconds;

    /** Breathing at this rate per minute, into each AudioRecord made from now on. */
    public static void breathe(final double perMinute) {
        sLast = null;
        sBreathPerMinute = perMinute;
        sBlowStrength = 0;
        ShadowAudioRecord.setSourceProvider(record -> source(record, perMinute, 0, 0));
    }

    /**
     * One blow of this strength (peak sample, up to 32767) and length, starting five seconds after
     * the record is made (BlowRecordThread first learns the room's noise from four windows, each
     * two reads of Robolectric's 4000-sample buffer); quiet before and after.
     */
    public static void blow(final int strength, final double seconds) {
        sLast = null;
        sBreathPerMinute = 0;
        sBlowStrength = strength;
        sBlowSeconds = seconds;
        ShadowAudioRecord.setSourceProvider(record -> source(record, 0, strength, seconds));
    }

    /** The source of a record: the one made for it at its first read. */
    private static synchronized MicrophoneStandIn source(AudioRecord record, double perMinute, int strength, double seconds) {
        if (sLast == null || sLast.record != record) {
            sLast = new MicrophoneStandIn(record, perMinute, strength, seconds);
        }
        return sLast;
    }

    /**
     * Waits (up to ten seconds) for a record to start reading, then until it has read what the clock
     * has made so far; for a test to call as the clock runs while the app records.
     */
    public static void awaitRead() throws InterruptedException {
        for (int i = 0; i < 1000 && sLast == null; i++) {
            Thread.sleep(10);
        }
        MicrophoneStandIn last = sLast;
        for (int i = 0; i < 1000 && last != null && last.record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING
                && last.made() - last.read >= last.wanted; i++) {
            Thread.sleep(10);
        }
    }

    private long made() {
        return (SystemClock.uptimeMillis() - start) * sampleRate / 1000;
    }

    @Override
    public int readInShortArray(short[] data, int offset, int size, boolean isBlocking) {
        wanted = size;
        if (made() - read < size) {
            return 0;
        }
        for (int i = 0; i < size; i++) {
            data[offset + i] = sample(read + i);
        }
        read += size;
        return size;
    }

    /** The sample at this index from the start. */
    private short sample(long index) {
        double t = (double) index / sampleRate;
        int amplitude = QUIET;
        if (breathPerMinute > 0) {
            double phase = t * breathPerMinute / 60;
            if (phase - Math.floor(phase) < 0.65) {
                amplitude = 3000;
            }
        } else if (t >= 5 && t < 5 + blowSeconds) {
            amplitude = blowStrength;
        }
        return (short) ((noise.nextDouble() * 2 - 1) * amplitude);
    }

    /** The microphone under a MediaRecorder: stop writes what it heard since start to the output file. */
    @Implements(MediaRecorder.class)
    public static class Recorder extends ShadowMediaRecorder {
        private long started;

        @Implementation
        @Override
        protected void start() {
            super.start();
            started = SystemClock.uptimeMillis();
        }

        @Implementation
        @Override
        protected void stop() {
            super.stop();
            MicrophoneStandIn heard = new MicrophoneStandIn(null, sBreathPerMinute, sBlowStrength, sBlowSeconds);
            ByteBuffer samples = ByteBuffer.allocate((int) (SystemClock.uptimeMillis() - started) * 16).order(ByteOrder.LITTLE_ENDIAN);
            while (samples.hasRemaining()) {
                samples.putShort(heard.sample(samples.position() / 2));
            }
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                out.write(samples.array());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
