/*
 * The start button creates at most one BlowRecordThread at a time. Its three callbacks arrive on
 * the recording thread and are posted to the main-thread handler before they touch any view. The
 * first stop event ends the test through showResult, which drops the thread, writes the value,
 * reports it to mCb and, if mbShowResult is set, opens LungsBreatheResultActivity with the value
 * under "rate". Pausing ends any running recording, so a later start creates a new thread.
 */
package comm.cchong.Measure.lungsbreathe;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HeartRatePro.R;
import comm.cchong.Measure.MeasurePartFragment;

/**
 * Lung-capacity test: BlowRecordThread hears the blow, SoundWaveView shows its levels, and the
 * capacity in ml is stored under "lungsBreath" and reported to the callback.
 */
@ContentView(id = R.layout.fragment_lungs_breathe)
public class LungsBreatheFragment extends MeasurePartFragment implements BlowListener {
    SoundWaveView mWaveView;
    TextView mValueText;
    TextView mGuideInfo;

    /**
     * Non-null only while a recording runs; showResult reads null as the test being already over.
     */
    BlowRecordThread mRecord = null;

    /**
     * The recording thread's events are handed to the main thread through this handler.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void initView(View root) {
        super.initView(root);
        mWaveView = (SoundWaveView) findViewById(R.id.wave);
        mValueText = (TextView) findViewById(R.id.bmp_info);
        mGuideInfo = (TextView) findViewById(R.id.guide_info);
        findViewById(R.id.start_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startRecordThread();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Recording stops whenever the fragment pauses, so none continues while the fragment is
        // not in front.
        stopRecordThread();
    }

    public void startRecordThread() {
        // A tap while a thread is already running is ignored.
        if (mRecord == null) {
            mGuideInfo.setText(R.string.cc_measure_lungsbreath_guide_ready);
            mRecord = new BlowRecordThread(this);
            mRecord.start();
        }
    }

    public void stopRecordThread() {
        if (mRecord != null) {
            // The field is cleared right after end(), so a start that follows makes a fresh
            // thread.
            mRecord.end();
            mRecord = null;
        }
    }

    @Override
    public void onStartBlow() {
        // Views may be touched only on the main thread, so each callback posts its work through
        // mHandler.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mGuideInfo.setText(R.string.cc_measure_lungsbreath_guide_blowing);
            }
        });
    }

    @Override
    public void onStopBlow(final int value) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                showResult(value);
            }
        });
    }

    @Override
    public void onLevelChange(final int level) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mWaveView.updateVisualizer(level);
            }
        });
    }

    /**
     * Ends the test with the blow's capacity in ml; a later blow starts no second result.
     */
    final void showResult(int value) {
        // A stop event posted after a pause or after an earlier result finds mRecord null and is
        // dropped.
        if (mRecord == null) {
            return;
        }
        // Stopped before reporting, so no further blow from this thread reaches the screen.
        stopRecordThread();
        mValueText.setText("" + value);
        mGuideInfo.setText(R.string.cc_measure_lungsbreath_guide);
        CoinGainChecker.writeData(getActivity(), "lungsBreath", "" + value);
        if (mCb != null) {
            mCb.addScore(10);
            // The capacity goes first with 0 as the second value, and again as text.
            mCb.syncResult(value, 0, "" + value);
        }
        if (mbShowResult) {
            NV.o(getActivity(), LungsBreatheResultActivity.class, "rate", value);
        }
    }
}
