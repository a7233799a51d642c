package com.fennonex.cardioface;

import android.content.Intent;

import comm.cchong.Measure.breatheRate.BreathRateResultActivity;

/**
 * Measures the breath rate with the camera, as HeartRateFragment does the heart rate: breathing
 * slowly lifts and lowers the pulse wave, so the brightness samples are smoothed over a second
 * (which takes out the pulse) and their waves are counted against a ten-second baseline.
 */
public class BreathRateCardioFragment extends HeartRateFragment {

    public BreathRateCardioFragment() {
        mMeasureMillis = 40000;
        mSmoothMillis = 1000;
        mBaselineMillis = 10000;
        mMinRate = 6;
        mMaxRate = 40;
    }

    @Override
    protected void showResult(int rate) {
        Intent intent = new Intent(getActivity(), BreathRateResultActivity.class);
        intent.putExtra("rate", rate);
        startActivity(intent);
    }
}
