package com.fennonex.cardioface;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennonex.cardioface.camera.views.ArcView;
import com.fennonex.cardioface.camera.views.CardioExtraView;

import comm.cchong.HeartRatePro.R;
import comm.cchong.Measure.heartrate.HeartRateFailedActivity;
import comm.cchong.Measure.heartrate.HeartrateResultActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Measures the heart rate with the camera. A fingertip over the lens, lit by the flash, lets less
 * light through at each pulse, so each preview frame's mean brightness is one sample of the pulse
 * wave. A tap on the circle starts the measure; when its time is up the waves in the samples give
 * the rate, which goes to the callback (and to the result screen when mbShowResult is set), or the
 * failed screen opens when they are not a steady pulse.
 */
public class HeartRateFragment extends Fragment implements Camera.PreviewCallback {
    /** Points a finished measure adds to the host's score. */
    private static final int SCORE = 10;

    protected MeasureCallback mCb = null;
    protected boolean mbShowResult = true;

    /** Measure time, the smoothing and baseline windows, and the accepted rates per minute. */
    protected int mMeasureMillis = 20000;
    protected long mSmoothMillis = 100;
    protected long mBaselineMillis = 1500;
    protected int mMinRate = 40;
    protected int mMaxRate = 180;

    private Camera mCamera;
    private SurfaceView mPreview;
    private CardioExtraView mWaveView;
    private ArcView mArcView;
    private TextView mBpmText;
    private TextView mGuideInfo;

    private final ArrayList<Float> mValues = new ArrayList<Float>();
    private final ArrayList<Long> mTimes = new ArrayList<Long>();

    public void setCb(MeasureCallback cb) {
        this.mCb = cb;
    }

    public void setMbShowResult(boolean mbShowResult) {
        this.mbShowResult = mbShowResult;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_heart_rate, container, false);
        mPreview = (SurfaceView) root.findViewById(R.id.camera_preview);
        mWaveView = (CardioExtraView) root.findViewById(R.id.cardio_wave);
        mArcView = (ArcView) root.findViewById(R.id.arcview_hr_mask);
        mBpmText = (TextView) root.findViewById(R.id.bmp_info);
        mGuideInfo = (TextView) root.findViewById(R.id.guide_info);
        root.findViewById(R.id.phoneMeasureMask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startMeasure();
            }
        });
        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        stopCamera();
        mArcView.stopAnimation();
    }

    /**
     * Opens the camera with its flash lit and starts taking preview frames; does nothing while a
     * measure runs or when the camera can't be opened.
     */
    void startMeasure() {
        if (mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            mGuideInfo.setText(R.string.cc_measure_camera_failed);
            return;
        }
        Camera.Parameters params = mCamera.getParameters();
        List<String> flashModes = params.getSupportedFlashModes();
        if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        }
        // The smallest preview size is enough for a mean brightness and costs least.
        List<Camera.Size> sizes = params.getSupportedPreviewSizes();
        if (sizes != null && !sizes.isEmpty()) {
            Camera.Size smallest = sizes.get(0);
            for (Camera.Size size : sizes) {
                if (size.width * size.height < smallest.width * smallest.height) {
                    smallest = size;
                }
            }
            params.setPreviewSize(smallest.width, smallest.height);
        }
        mCamera.setParameters(params);
        try {
            mCamera.setPreviewDisplay(mPreview.getHolder());
        } catch (IOException e) {
            e.printStackTrace();
        }
        mValues.clear();
        mTimes.clear();
        mWaveView.clearCache();
        mBpmText.setText("--");
        mGuideInfo.setText(R.string.cc_measure_now_testing);
        mCamera.setPreviewCallback(this);
        mCamera.startPreview();
        mArcView.animateNew(-90, 270, mMeasureMillis, null);
    }

    private void stopCamera() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * One frame (NV21: the brightness plane is its first two thirds) gives one sample, its mean
     * brightness, timed on arrival.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (mCamera == null || data == null) {
            return;
        }
        int pixels = data.length * 2 / 3;
        long sum = 0;
        for (int i = 0; i < pixels; i++) {
            sum += data[i] & 0xff;
        }
        long now = SystemClock.uptimeMillis();
        mValues.add((float) sum / pixels);
        mTimes.add(now);

        // The newest 256 samples, about their mean, go to the wave view.
        int from = Math.max(0, mValues.size() - 256);
        float[] shown = new float[mValues.size() - from];
        float mean = 0;
        for (int i = 0; i < shown.length; i++) {
            shown[i] = mValues.get(from + i);
            mean += shown[i] / shown.length;
        }
        for (int i = 0; i < shown.length; i++) {
            shown[i] -= mean;
        }
        mWaveView.updateVisualizer(shown);

        if (now - mTimes.get(0) >= mMeasureMillis) {
            stopCamera();
            finishMeasure();
        }
    }

    private void finishMeasure() {
        float[] values = new float[mValues.size()];
        long[] times = new long[mTimes.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = mValues.get(i);
            times[i] = mTimes.get(i);
        }
        int[] rate = findRate(values, times);
        if (rate == null) {
            mGuideInfo.setText(R.string.cc_measure_failed);
            startActivity(new Intent(getActivity(), HeartRateFailedActivity.class));
            return;
        }
        mBpmText.setText("" + rate[0]);
        if (mCb != null) {
            mCb.addScore(SCORE);
            mCb.syncResult(rate[0], rate[1], "" + rate[0]);
        }
        if (mbShowResult) {
            showResult(rate[0]);
        }
    }

    protected void showResult(int rate) {
        Intent intent = new Intent(getActivity(), HeartrateResultActivity.class);
        intent.putExtra("rate", rate);
        startActivity(intent);
    }

    /**
     * The waves of a series: it is smoothed, its slow baseline is taken off, and each rise through
     * half its RMS after a fall through minus half starts a wave. A steady pulse has at least four
     * waves, each period within 30% of their mean and a rate within the accepted range. Returns
     * {rate per minute, period in ms}, or null when there is no steady pulse.
     */
    int[] findRate(float[] values, long[] times) {
        float[] smooth = movingAverage(values, times, mSmoothMillis);
        float[] baseline = movingAverage(smooth, times, mBaselineMillis);
        double square = 0;
        for (int i = 0; i < values.length; i++) {
            smooth[i] -= baseline[i];
            square += smooth[i] * smooth[i];
        }
        float level = (float) Math.sqrt(square / Math.max(1, values.length)) / 2;
        ArrayList<Long> starts = new ArrayList<Long>();
        boolean high = true;
        for (int i = 0; i < values.length && level > 0; i++) {
            if (!high && smooth[i] > level) {
                high = true;
                starts.add(times[i]);
            } else if (high && smooth[i] < -level) {
                high = false;
            }
        }
        if (starts.size() < 5) {
            return null;
        }
        long period = (starts.get(starts.size() - 1) - starts.get(0)) / (starts.size() - 1);
        for (int i = 1; i < starts.size(); i++) {
            if (Math.abs(starts.get(i) - starts.get(i - 1) - period) > period * 3 / 10) {
                return null;
            }
        }
        int rate = Math.round(60000f / period);
        if (rate < mMinRate || rate > mMaxRate) {
            return null;
        }
        return new int[]{rate, (int) period};
    }

    /** Mean of the samples within half a window of each sample's time. */
    private static float[] movingAverage(float[] values, long[] times, long window) {
        float[] out = new float[values.length];
        int low = 0, high = 0;
        double sum = 0;
        for (int i = 0; i < values.length; i++) {
            while (high < values.length && times[high] <= times[i] + window / 2) {
                sum += values[high++];
            }
            while (times[low] < times[i] - window / 2) {
                sum -= values[low++];
            }
            out[i] = (float) (sum / (high - low));
        }
        return out;
    }
}
