/*
 * Records 16-bit mono microphone audio at 8000 Hz on its own thread, gathers it into 4096-sample
 * windows and reduces each window to a loudness value, the square root of its mean absolute
 * sample. Loudness of each 256-sample block goes to the listener for live display, while the
 * whole-window value is ranked 0 to 7 against a baseline built from four earlier windows.
 * isBlowing runs a small state machine on that level: a blow starts after at least seven non-zero
 * levels in a row, the last above 2, and stops at the first level of 2 or less. On stop, the
 * duration, weighted by the levels counted meanwhile, goes through BlowResultHelper to the
 * listener; the loop runs until end().
 */
package comm.cchong.Measure.lungsbreathe;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

/**
 * 从麦克风录音，根据音量判断吹气的开始和结束
 */
public class BlowRecordThread extends Thread {
    /**
     * One 4096-sample analysis window, filled over several reads; mUsedLen counts how many samples
     * it holds so far.
     */
    private short[] mBuffer;
    private int mUsedLen;
    /**
     * Replaced in the constructor by the recorder's minimum buffer size, which also sizes each
     * read in run().
     */
    private int bufferSize = 100;

    private final static int SAMPLE_RATE_IN_HZ = 8000;
    /**
     * Stays null if construction throws, in which case run() returns at once.
     */
    private AudioRecord audioRecord = null;

    /**
     * Last level recorded while a blow is in progress; run() resets it to -1 when it starts.
     */
    public int lastVolumeLevel = -1;

    /**
     * True from the start of a blow until its stop; while true, getVolumeLevel lowers its floor.
     */
    private boolean mStartRecord = false;

    /**
     * Construction time, used only for the elapsed-time log in run().
     */
    private long startInitTime = 0;

    /**
     * Both startTime and stopTime stay 0 until a first blow has started and stopped, which
     * getRecordTime checks.
     */
    private long startTime = 0;

    /**
     * Time of the first window in the current run of non-zero levels; cleared together with the
     * count when a level 0 arrives.
     */
    private long startTimeSample = 0;

    private long stopTime = 0;

    /**
     * Length of the current run of non-zero levels before a blow starts; only a level-0 window or
     * end() clears it.
     */
    private int sampleNumbers = 0;

    /**
     * Per-level weights for getRecordTime; index 0 is never read, and index 8 only when level 7 is
     * absent.
     */
    private double[] timeCheck = { 0, 0.88, 0.93, 0.96, 0.98, 1, 1.3, 1.5, 0 };

    /**
     * Indexes 1..7 count the current blow's analysis passes at each level; index 8 holds their total.
     */
    private int[] timeRecord = new int[9];

    /**
     * First four whole-window loudness values, -1 while a slot is empty; once all four are set
     * they define mKeyValue.
     */
    private int[] mAverage = new int[4];

    /**
     * Loudness of the last four windows, newest at index 3.
     */
    private int[] mAverageRecent = new int[4];

    /**
     * Baseline that levels are measured from; 50 until four windows have filled mAverage, then
     * recomputed on each pass.
     */
    private int mKeyValue = 50;

    /**
     * Volatile so the recording loop sees a flag set by end() from another thread.
     */
    private volatile boolean mEnded = false;

    public BlowRecordThread(BlowListener listener) {
        super();
        try {
            stopTime = 0;
            startTime = 0;
            sampleNumbers = 0;

            mListener = listener;
            helper = new BlowResultHelper();

            startInitTime = System.currentTimeMillis();

            // At 8000 Hz one 4096-sample window holds 0.512 s of audio.
            bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE_IN_HZ, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blow length in seconds, scaled by the timeCheck weights averaged over the counted passes
     * (unscaled when none was counted).
     * When level 7 never occurred, each level takes the next level's weight. Example: 4 s with all
     * 10 passes at level 4 and none at 7 gives factor timeCheck[5]*10 / 10 = 1.0, so 4 s.
     */
    private double getRecordTime() {
        double result_time = 0.0;

        // Returns 0 unless a blow has both started and stopped.
        if (startTime != 0 && (stopTime != 0)) {
            result_time = (stopTime - startTime) * 1.0 / 1000;

            double factor = 0.0;
            int step = 0;
            if (timeRecord[7] == 0) {
                // 7档没有的话,各档用高一档的系数
                step++;
            }

            for (int i = 7; i > 0; i--) {
                // Example with level 7 present (step 0): 5 passes at level 7 and 5 at level 3 give
                // factor 1.5*5 + 0.96*5 = 12.3, so 4 s becomes 4 * 12.3 / 10 = 4.92 s.
                factor += timeCheck[i + step] * timeRecord[i];
            }

            if (timeRecord[8] > 0) {
                result_time = result_time * factor / timeRecord[8];
            }
        }
        return result_time;
    }

    private BlowResultHelper helper;
    private BlowListener mListener;

    /**
     * 获取volume的level (1~7, 0 表示无)
     * @param volume
     * @return 音量level
     */
    private int getVolumeLevel(final int volume) {
        int level = 0;

        // Each level spans mKeyValue/13, at least 1. Example: mKeyValue 50 gives step 3; when
        // idle, loudness 62 gives (62-50)/3 = 4, while during a blow the floor drops to 44 and the
        // same 62 gives 6.
        int levelStep = (mKeyValue / 13);
        if (levelStep == 0) {
            levelStep = 1;
        }
        int floor = mKeyValue;

        if (mStartRecord) {
            // 给个偏移量，几个档次以下的数就不要了
            floor = mKeyValue - 2 * levelStep;
        }

        // At or below the floor is level 0; within the first step above it the integer division
        // also gives 0.
        if (volume <= floor) {
            level = 0;
        } else {
            level = (volume - floor) / levelStep;
            if (level > 7) {
                level = 7;
            }
        }

        return level;
    }

    /**
     * 从volume来看，是否正在吹气
     * @param volume
     * @return
     */
    private boolean isBlowing(final int volume) {
        // The argument is the level from getVolumeLevel. The result is true only while a blow
        // continues: the window that starts a blow and the one that ends it both return false, so
        // recordLevelTime skips them.
        boolean blowing = false;

        Log.e("isBlowing", "volume = " + volume);
        Log.e("isBlowing", "mStartRecord = " + mStartRecord);

        if (mStartRecord == false) {
            // 判断是不是要开始
            Log.e("isBlowing", "sampleNumbers = " + sampleNumbers);
            // The first window of a run stamps the candidate start time.
            if (sampleNumbers == 0) {
                // 第一次
                startTimeSample = System.currentTimeMillis();
                Log.e("isBlowing", "startTimeSample = " + startTimeSample);
            }
            sampleNumbers++;

            Log.e("isBlowing", "sampleNumbers = " + sampleNumbers);
            // A level of 0 breaks the run, so counting restarts with the next window.
            if (volume == 0) {
                Log.e("isBlowing", "reset to zero ");
                sampleNumbers = 0;
                startTimeSample = 0;
            }

            // 样本大于6
            if (volume > 2 && (sampleNumbers > 6)) {
                // 开始一次录制
                mStartRecord = true;
                // Level counts start fresh for each blow.
                timeRecord = new int[9];
                Log.e("isBlowing", "mStartRecord = true");
                // The blow is dated from the first window of the run, six windows (about 3 s of
                // audio) before this one.
                startTime = startTimeSample;
                Log.e("isBlowing", "startTime = " + startTime);
                if (mListener != null) {
                    mListener.onStartBlow();
                    Log.e("isBlowing", "mListener.onStartBlow ");
                }
            }
        } else {
            // 判断一下是不是要停止
            if (volume > 2) {
                Log.e("isBlowing", "return true");
                blowing = true;
            } else {
                // 要停止
                mStartRecord = false;

                Log.e("isBlowing", "mStartRecord = false");
                // Must be set before getRecordTime, which reads it.
                stopTime = System.currentTimeMillis();
                Log.e("isBlowing", "stopTime = " + stopTime);
                if (null != mListener) {
                    // 一次录制完毕
                    double recordTime = getRecordTime();

                    mListener.onStopBlow(helper.getBlowResult(recordTime));
                }
                Log.e("isBlowing", "mListener.onStopBlow ");
            }
        }

        return blowing;

    }

    private void recordLevelTime(final int level) {
        // Called only after isBlowing returned true, so in practice only levels 3 to 7 are
        // counted.
        if (level > 7 || level <= 0) {
            return;
        }
        ++timeRecord[level];
        ++timeRecord[8];
    }

    /**
     * Ends the recording loop. Exceptions from stopping or releasing are swallowed.
     */
    public void end() {
        // The recording loop checks this flag once per iteration.
        mEnded = true;
        try {

            if (audioRecord != null) {
                // After release the recorder cannot record again, so this thread cannot be
                // restarted.
                audioRecord.stop();
                audioRecord.release();// 释放资源
            }
            sampleNumbers = 0;
        } catch (Exception e) {
        }
    }

    @Override
    public void run() {
        if (audioRecord == null) {
            Log.e("BlowRecordThread", "ar == null");
            return;
        }

        // -1 marks empty slots for the calibration steps below.
        for (int i = 0; i < 4; i++) {
            mAverage[i] = -1;
            mAverageRecent[i] = -1;
        }

        try {
            audioRecord.startRecording();// 开始录制
            Log.e("BlowRecordThread", "bs = " + bufferSize);

            short[] data = new short[bufferSize];// 局部申请，不影响直读数据的存取

            this.lastVolumeLevel = -1;

            mStartRecord = false;

            mBuffer = new short[4096];// 目前wave是4096
            mUsedLen = 0;

            while (!mEnded) {
                // A result of 0 or less means nothing usable was read; the loop waits 10 ms and
                // tries again.
                int bufferReadResult = audioRecord.read(data, 0, bufferSize);
                if (bufferReadResult <= 0) {
                    sleep(10);
                    continue;
                }
                {
                    // Copies the whole data array; samples that would run past the window's end
                    // are dropped, not carried into the next window.
                    for (int i = 0; i < data.length; i++) {
                        if (mUsedLen + i < mBuffer.length) {
                            mBuffer[mUsedLen + i] = data[i];
                        } else {
                            break;
                        }
                    }

                    // Nothing is analysed until the window is full.
                    if (mUsedLen + data.length < mBuffer.length) {
                        mUsedLen += data.length;

                        sleep(10);
                        continue;
                    } else {
                        mUsedLen = 0; // copy 完毕 更新此index
                    }
                    Log.e("BlowRecordThread", "average value: average_i_j --------- begin");
                    // Eight blocks of 256 cover the window, each about 32 ms of audio. Example: a
                    // mean absolute sample of 400 gives sqrt(400) = 20.
                    for (int i = 0; i < 8; ++i) {
                        double average_i_j = 0.0;
                        for (int j = 0; j < 256; ++j) {
                            average_i_j += Math.abs(mBuffer[i * 256 + j]);
                        }

                        average_i_j = average_i_j / 256;
                        average_i_j = Math.sqrt(average_i_j);

                        Log.e("BlowRecordThread", "average value: average_i_j = " + (long) average_i_j);

                        int audioValue_i_j = (int) average_i_j;
                        if (mListener != null) {
                            // Zero loudness is not reported.
                            if (audioValue_i_j > 0) {
                                mListener.onLevelChange(audioValue_i_j);
                            }
                        }
                    }
                    Log.e("BlowRecordThread", "average value: average_i_j --------- end");

                    // 计算平均值
                    double average = 0.0;
                    for (int k = 0; k < mBuffer.length; ++k) {
                        average += Math.abs(mBuffer[k]);
                    }

                    average = average / mBuffer.length;

                    average = Math.sqrt(average);

                    Log.e("BlowRecordThread", "average value: average = " + (long) average);
                    // 收集四个平均值后计算关键值
                    for (int i = 0; i < 4; i++) {
                        if (mAverage[i] == -1) {
                            mAverage[i] = (int) average;
                            break; // handle keyValue
                        }
                    }

                    if (mAverage[3] != -1) {
                        mKeyValue = 0;
                        for (int i = 0; i < 4; i++) {
                            mKeyValue = mKeyValue + mAverage[i];
                        }
                        // Sum times 0.35, that is 1.4 times the mean of the four. Example: 20, 20,
                        // 20, 20 gives 80*14/40 = 28.
                        mKeyValue = mKeyValue * 14 / 40;

                        Log.e("BlowRecordThread", "mKeyValue = " + mKeyValue);
                    }

                    // 最新的几个样本计算，如果很小，则取消重新算
                    for (int j = 0; j < 3; ++j) {
                        mAverageRecent[j] = mAverageRecent[j + 1];
                    }

                    mAverageRecent[3] = (int) average;

                    if (mAverage[3] != -1) {
                        int valueTotal = 0;
                        for (int j = 0; j < 4; ++j) {
                            valueTotal += mAverageRecent[j];
                        }
                        // If the last four windows sum to less than 1.5 times mKeyValue, the
                        // calibration slots are emptied and refilled from the next four windows,
                        // while mKeyValue keeps its old value. Example: mKeyValue 28 and a recent
                        // sum of 40 give 40*2/3 = 26 < 28, so calibration restarts.
                        if (valueTotal * 2 / 3 < mKeyValue) {
                            for (int i = 0; i < 4; i++) {
                                mAverage[i] = -1; // handle keyValue
                            }
                        }

                        Log.e("BlowRecordThread", "mKeyValue = " + mKeyValue);
                    }

                    long currentTime = System.currentTimeMillis();
                    {
                        long duration = (currentTime - startInitTime) / 1000;
                        Log.e("BlowRecordThread", "current duration: duration = " + duration);
                    }

                    {
                        // The whole-window loudness, not the block values, drives blow detection.
                        int volumeLevel = getVolumeLevel((int) average);

                        Log.e("BlowRecordThread", "current volume: volumeLevel = " + volumeLevel);

                        if (isBlowing(volumeLevel) == false) {
                            Log.e("BlowRecordThread", "current state: isBlowing(volumeLevel) = false");
                            // 没有吹气行为
                        } else {
                            // 记录次数
                            recordLevelTime(volumeLevel);
                            Log.e("BlowRecordThread", "current volume: volumeLevel = " + volumeLevel);
                            Log.e("BlowRecordThread", "lastVolumeLevel = " + lastVolumeLevel);
                            if (volumeLevel != lastVolumeLevel && mStartRecord) {
                                lastVolumeLevel = volumeLevel;
                            }
                        }
                    }

                }
                sleep(10);
            }
        } catch (Exception e) {
            // Any exception, including an interrupted sleep, ends the loop and the thread.
            e.printStackTrace();
        }
    }
}
