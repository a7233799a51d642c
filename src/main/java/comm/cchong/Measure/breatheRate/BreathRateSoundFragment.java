/*
 * Runs a breath-rate test from microphone levels. When BloodApp reports debug mode, tapping the
 * mask starts a BlowRecordThread with this fragment as its listener, takes a screen wake lock and
 * starts an arc animation lasting 60 s. Level callbacks are passed to MeasureHandler through
 * mHandler. stopRecordThread ends the thread, releases the wake lock and clears the wave, and
 * onPause calls it too. showResultPage either closes the activity or opens the result screen with
 * the displayed rate, and storeCheckData saves the displayed text under "breathRate".
 */
package comm.cchong.Measure.breatheRate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennonex.cardioface.MeasureCallback;
import com.fennonex.cardioface.camera.views.ArcView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.Common.BaseFragment.CCCheckFragment;
import comm.cchong.HeartRatePro.R;
import comm.cchong.Measure.lungsbreathe.BlowListener;
import comm.cchong.Measure.lungsbreathe.BlowRecordThread;

public class BreathRateSoundFragment extends CCCheckFragment implements BlowListener {


    BreathWaveView mWaveView;
    ArcView mArcView;

    private View mViewMask;
    TextView mBpmText;
    private TextView mShowInfo;
    private TextView mGuideInfo;

    BlowRecordThread mRecord = null;
    private PowerManager.WakeLock mWakeLock = null;
    private boolean mbShowResult = true;

    private MeasureCallback mCb = null;

    /**
     * Receives level messages with what 0 and the level in arg1.
     */
    public Handler mHandler = new MeasureHandler(this);

    public void setCb(MeasureCallback cb) {
        this.mCb = cb;
    }

    public void setMbShowResult(boolean mbShowResult) {
        this.mbShowResult = mbShowResult;
    }

    final void showResultPage() {
        // The rate is parsed from mBpmText, so its text must be an integer. A non-number throws
        // and is only printed, and a rate of 0 or less opens nothing. FLAG_ACTIVITY_CLEAR_TOP
        // removes any activities stacked above an existing result screen.
        try {
            if (mbShowResult == false) {
                getActivity().finish();
            } else {
                int bpm = Integer.parseInt(mBpmText.getText().toString());
                if (bpm > 0) {
                    Intent i = new Intent("comm.cchong.measure.breatheRate.BreathRateResultActivity");
                    i.putExtra("rate", bpm);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView(View root) {
        super.initView(root);
        mShowInfo = (TextView) findViewById(R.id.show_text_info);
        mWaveView = (BreathWaveView) findViewById(R.id.wave);
        mViewMask = findViewById(R.id.phoneMeasureMask);
        mViewMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Outside debug mode a tap only stops a running test; it never starts one.
                if (BloodApp.getInstance().debug()) { //use in debug mode
                    mArcView.stopAnimation();
                    startTestCheck();
                } else {
                    stopTestCheck();
                }
            }
        });
        mArcView = (ArcView) findViewById(R.id.arcview_hr_mask);
        mBpmText = (TextView) findViewById(R.id.bmp_info);
        mGuideInfo = (TextView) findViewById(R.id.guide_info);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_breath_rate_sound, null);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initView(view);
        view.invalidate();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen ends the record thread and releases the wake lock, so neither keeps
        // running in the background.
        stopRecordThread();
    }


    public void startRecordThread() {
        // Any running thread is ended first, so mRecord is always null at the check and a fresh
        // thread is made. A StartRecordTask for it is posted 100 ms later.
        stopRecordThread();
        if (mRecord == null) {
            mRecord = new BlowRecordThread(BreathRateSoundFragment.this);
            new Handler().postDelayed(new StartRecordTask(this), 100);
        }
    }


    public void startTestCheck() {
        // A call made while a thread exists does nothing, so the wake lock and the arc animation
        // are set up only once per test.
        if (mRecord == null) {
            mGuideInfo.setText(getResources().getString(R.string.cc_measure_breathrate_now_testing));
            PowerManager pm = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
            // FULL_WAKE_LOCK with ACQUIRE_CAUSES_WAKEUP turns the screen on and keeps it bright
            // for the whole test.
            mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "Locked");
            mWakeLock.acquire();
            mArcView.animateNew(-90, 270, 60 * 1000, new AnimationEndCallback(this));

            startRecordThread();
        }
    }

    public void stopTestCheck() {
        if (mRecord != null) {
            mGuideInfo.setText(getResources().getString(R.string.cc_measure_breathrate_guide));
            stopRecordThread();
        }
    }

    @Override
    public void onStartBlow() {

    }

    @Override
    public void onStopBlow(int value) {
        // 结束测量的回调函数
    }

    /**
     * Nulling mRecord lets startRecordThread and startTestCheck create a new one, and a running
     * test's wake lock is released. The wave is cleared even when no thread ran.
     */
    public void stopRecordThread() {
        if (mRecord != null) {
            mRecord.end();
            mRecord = null;
            if (mWakeLock != null && mWakeLock.isHeld()) {
                mWakeLock.release();
            }
        }
       mWaveView.clearData();
    }


    @Override
    public void onLevelChange(final int level) {
        // The level is not shown here; it travels to mHandler as arg1 of a what-0 message.
        mHandler.obtainMessage(0, level, 0).sendToTarget();

    }

    public void storeCheckData() {
        // Stores whatever mBpmText displays, with the same "type:mobile;" extra that the camera
        // result uses.
        CoinGainChecker.writeDataWithExtra(getActivity(), "breathRate", mBpmText.getText().toString(), "type:mobile;");
    }
}
