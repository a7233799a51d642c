/*
 * Draws the latest series of float samples as a connected line and, in the same draw, splits the
 * series into single-peak waves and derives shape ratios from them. updateVisualizer stores up to
 * 256 samples and invalidates the view. onDraw then scales the samples to the view height and
 * right-aligns them on a 256-slot x axis. For a series of 10 or more samples, it also records each
 * wave's start, peak and end indexes in three parallel lists. Those lists feed three families of
 * area helpers (raw samples, 10 interpolated points per step, and interpolation measured against a
 * sloped baseline), whose ratios land in public fields. The fields, getKValueAverage and
 * getWaveValues reflect only draws that have already run; clearCache and resetValues each clear a
 * different part of this state.
 */
package com.fennonex.cardioface.camera.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import comm.cchong.HeartRatePro.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CardioExtraView extends View {
    /**
     * Upper bound on samples: updateVisualizer cuts longer input to this length, and onDraw sizes
     * its point buffer and x spacing from it.
     */
    private int VALUE_NUM = 256;
    private Context mContext;
    /**
     * Series being drawn and analysed; null until updateVisualizer is called and again after
     * clearCache, in which case onDraw draws nothing.
     */
    private float[] mValues;
    private Rect mRect = new Rect();
    private Paint mForePaint = new Paint();
    /**
     * Segment buffer for Canvas.drawLines, four floats (x0, y0, x1, y1) per slot, reused across
     * draws while it stays large enough.
     */
    private float[] mPoints;
    public float mHeight_begin = 0;
    public float mHeight_end = 0;
    /**
     * Ratio results written by onDraw; each one keeps its previous value when a draw yields NaN
     * for it.
     */
    public float mValueK_noFill = 0, mValueJ_noFill = 0, mValueK_FillN = 0, mValueJ_FillN = 0, mValueJ_FillN_Curv = 0;
    private float mValueK_FillN_Curv = 0;
    /**
     * Index of the first recorded wave's start and the last recorded wave's end, which bound the
     * samples returned by getWaveValues.
     */
    public int mWaveStart = 0, mWaveEnd = 0;
    /**
     * History of the baseline-corrected K ratio, one entry per draw that produced a non-NaN value;
     * only clearCache empties it.
     */
    ArrayList<Float> mkList = new ArrayList<Float>();

    public CardioExtraView(Context context) {
        super(context);
        this.mContext = context;
        this.init();
    }

    public CardioExtraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        this.init();
    }

    public CardioExtraView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        this.init();
    }

    /**
     * Rounds density-scaled dp to the nearest pixel; for example, 3 dp at density 1.5 gives 4.5 +
     * 0.5 = 5 px.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5F);
    }

    //noFill
    private float getAreaUp_NoFill(int begin, int top) {
        // Sums each sample's height above the wave's starting sample over begin..top, treating
        // each step as width one; for values 1, 3, 5 this gives 0 + 2 + 4 = 6.
        float rectArea = 0;
        for (int i = begin; i <= top; i++) {
            rectArea += mValues[i] - mValues[begin];
        }
        Log.d("getAreaUp_NoFill", "rectArea=" + rectArea + "::begin=" + begin + "::top=" + top);
        return rectArea;
    }

    private float getAreaDown_NoFill(int end, int top) {
        // Falling-side mirror of getAreaUp_NoFill, measured against the end sample over top..end;
        // note the argument order (end, top). For values 5, 4, 2 this gives 3 + 2 + 0 = 5.
        float rectArea = 0;
        for (int i = top; i <= end; i++) {
            rectArea += mValues[i] - mValues[end];
        }
        Log.d("getAreaDown_NoFill", "rectArea=" + rectArea + "::top=" + top + "::end=" + end);
        return rectArea;
    }

    private float getAreaTop_NoFill(int begin, int top, int end) {
        float rectArea = 0;
        for (int i = begin; i <= top; i++) {
            if ((mValues[i] - mValues[begin]) >= (mValues[top] - mValues[begin]) / 2) {
                rectArea += (mValues[i] - mValues[begin]) - (mValues[top] - mValues[begin]) / 2;
            }
        }
        for (int i = top; i <= end; i++) {
            if ((mValues[i] - mValues[end]) >= (mValues[top] - mValues[end]) / 2) {
                rectArea += (mValues[i] - mValues[end]) - (mValues[top] - mValues[end]) / 2;
            }
        }
        Log.d("getAreaTop_NoFill", "rectArea=" + rectArea + "::begin=" + begin + "::top=" + top + "::end=" + end);
        return rectArea;
    }

    private float getAreaBottom_NoFill(int begin, int top, int end) {
        // Complement of getAreaTop_NoFill: each sample contributes its height clipped at the half
        // line, so top plus bottom equals the plain area. For 0, 2, 4 this gives 0 + 2 + 2 = 4,
        // and 4 + 2 = 6 matches getAreaUp_NoFill.
        float rectArea = 0;
        for (int i = begin; i <= top; i++) {
            if ((mValues[i] - mValues[begin]) >= (mValues[top] - mValues[begin]) / 2) {
                rectArea += (mValues[top] - mValues[begin]) / 2;
            } else {
                rectArea += (mValues[i] - mValues[begin]);
            }
        }
        for (int i = top; i <= end; i++) {
            if ((mValues[i] - mValues[end]) >= (mValues[top] - mValues[end]) / 2) {
                rectArea += (mValues[top] - mValues[end]) / 2;
            } else {
                rectArea += (mValues[i] - mValues[end]);
            }
        }
        Log.d("getAreaBottom_NoFill", "rectArea=" + rectArea + "::begin=" + begin + "::top=" + top + "::end=" + end);
        return rectArea;
    }

    private float getJ_noFill(List<Integer> listPos1, List<Integer> listPos2, List<Integer> listPos3) {
        // Ratio of total rising-side area to total falling-side area over all waves; the three
        // lists are parallel (start, peak, end). With no waves, the result is 0/0, which is NaN in
        // float arithmetic and is filtered by onDraw.
        float areaTop = 0, areaBottom = 0;
        for (int i = 0; i < listPos1.size(); i++) {
            areaTop += getAreaUp_NoFill(listPos1.get(i), listPos2.get(i));
            areaBottom += getAreaDown_NoFill(listPos3.get(i), listPos2.get(i));
        }

        return areaTop / areaBottom;
    }

    private float getK_noFill(List<Integer> listPos1, List<Integer> listPos2, List<Integer> listPos3) {
        // Ratio of area above the half-height line to area below it, summed over both sides of
        // every wave; empty lists give NaN.
        float areaTop = 0, areaBottom = 0;
        for (int i = 0; i < listPos1.size(); i++) {
            areaTop += getAreaTop_NoFill(listPos1.get(i), listPos2.get(i), listPos3.get(i));
            areaBottom += getAreaBottom_NoFill(listPos1.get(i), listPos2.get(i), listPos3.get(i));
        }

        return areaTop / areaBottom;
    }

    //fillN
    private float getAreaUp_FillN(int begin, int top, int fillN) {

        // Subdivides each step from i to i+1 into fillN+1 linearly interpolated points and sums
        // their heights above the start sample; the peak sample itself is never reached. For
        // values 0, 4 with fillN 1, the points are 0 and 2, so the area is 2. The result is in
        // sub-point units, so it is about fillN+1 times the unit-width area.
        float rectArea = 0;
        for (int i = begin; i < top; i++) {
            for (int j = 0; j < (fillN + 1); j++) {
                rectArea += mValues[i] + j * (mValues[i + 1] - mValues[i]) / (fillN + 1) - mValues[begin];
            }
        }

        Log.d("getAreaUp_FillN", "rectArea=" + rectArea + "::begin=" + begin + "::top=" + top);
        return rectArea;
    }

    private float getAreaDown_FillN(int end, int top, int fillN) {
        // For values 4, 0 with top 0, end 1 and fillN 1, the points are 0 and 2, giving 2, which
        // is symmetric with the rising example. The end sample is included and the peak is
        // excluded.
        float rectArea = 0;
        for (int i = end; i > top; i--) {
            for (int j = 0; j < (fillN + 1); j++) {
                // Mirrors getAreaUp_FillN: segment i..i-1 from the end back to, but not including, top.
                rectArea += mValues[i] + j * (mValues[i - 1] - mValues[i]) / (fillN + 1) - mValues[end];
            }
        }
        Log.d("getAreaDown_FillN", "rectArea=" + rectArea + "::top=" + top + "::end=" + end);
        return rectArea;
    }

    private float getAreaTop_FillN(int begin, int top, int end, int fillN) {
        // Interpolated version of getAreaTop_NoFill. The rising loop excludes the peak sample; the
        // falling loop includes the peak but stops before the end sample, interpolating forward
        // from top.
        float rectArea = 0;
        for (int i = begin; i < top; i++) {
            for (int j = 0; j < (fillN + 1); j++) {
                float value = mValues[i] + j * (mValues[i + 1] - mValues[i]) / (fillN + 1);
                if ((value - mValues[begin]) >= (mValues[top] - mValues[begin]) / 2) {
                    rectArea += (value - mValues[begin]) - (mValues[top] - mValues[begin]) / 2;
                }
            }
        }
        for (int i = top; i < end; i++) {
            for (int j = 0; j < (fillN + 1); j++) {
                float value = mValues[i] + j * (mValues[i + 1] - mValues[i]) / (fillN + 1);
                if ((value - mValues[end]) >= (mValues[top] - mValues[end]) / 2) {
                    rectArea += (value - mValues[end]) - (mValues[top] - mValues[end]) / 2;
                }
            }
        }

        Log.d("getAreaTop_FillN", "rectArea=" + rectArea + "::begin=" + begin + "::top=" + top + "::end=" + end);
        return rectArea;
    }

    private float getAreaBottom_FillN(int begin, int top, int end, int fillN) {

        float rectArea = 0;
        for (int i = begin; i < top; i++) {
            for (int j = 0; j < (fillN + 1); j++) {
                float value = mValues[i] + j * (mValues[i + 1] - mValues[i]) / (fillN + 1);
                if ((value - mValues[begin]) >= (mValues[top] - mValues[begin]) / 2) {
                    rectArea += (mValues[top] - mValues[begin]) / 2;
                } else {
                    rectArea += (value - mValues[begin]);
                }
            }
        }
        for (int i = top; i < end; i++) {
            for (int j = 0; j < (fillN + 1); j++) {
                float value = mValues[i] + j * (mValues[i + 1] - mValues[i]) / (fillN + 1);
                if ((value - mValues[end]) >= (mValues[top] - mValues[end]) / 2) {
                    rectArea += (mValues[top] - mValues[end]) / 2;
                } else {
                    rectArea += (value - mValues[end]);
                }
            }
        }

        Log.d("getAreaBottom_FillN", "rectArea=" + rectArea + "::begin=" + begin + "::top=" + top + "::end=" + end);
        return rectArea;
    }

    private float getJ_FillN(List<Integer> listPos1, List<Integer> listPos2, List<Integer> listPos3) {
        // Uses fillN 10, so every step contributes 11 points; getAreaDown_FillN takes the end
        // index before the peak.
        float areaTop = 0, areaBottom = 0;
        for (int i = 0; i < listPos1.size(); i++) {
            areaTop += getAreaUp_FillN(listPos1.get(i), listPos2.get(i), 10);
            areaBottom += getAreaDown_FillN(listPos3.get(i), listPos2.get(i), 10);
        }

        return areaTop / areaBottom;
    }

    private float getK_FillN(List<Integer> listPos1, List<Integer> listPos2, List<Integer> listPos3) {
        // Same aggregation as getK_noFill over interpolated points with fillN 10.
        float areaTop = 0, areaBottom = 0;
        for (int i = 0; i < listPos1.size(); i++) {
            areaTop += getAreaTop_FillN(listPos1.get(i), listPos2.get(i), listPos3.get(i), 10);
            areaBottom += getAreaBottom_FillN(listPos1.get(i), listPos2.get(i), listPos3.get(i), 10);
        }

        return areaTop / areaBottom;
    }

    //fillN_Curv
    private float getAreaUp_FillN_Curv(int begin, int top, int end, int fillN) {

        float rectArea = getAreaUp_FillN(begin, top, fillN);//面积
        // baseValue is the chord from the start sample to the end sample, evaluated at the peak
        // index. For begin 0, top 4, end 10 and values 1 at start and 3 at end: 1 + 4·2/10 = 1.8.
        // end must differ from begin; the wave finder guarantees begin < top < end.
        float baseValue = mValues[begin] + (top - begin) * (mValues[end] - mValues[begin]) / (end - begin);//基线：y=kx+b
        // Subtracts the triangle between the start level and the chord across the rising points,
        // so the area is measured above the chord. Continuing the example: (1 − 1.8)·(4·11)/2 =
        // −17.6.
        rectArea += (mValues[begin] - baseValue) * ((top - begin) * (fillN + 1)) / 2;

        Log.d("areaUp_FillN_Curv", "rectArea=" + rectArea + "::begin=" + begin + "::top=" + top + "::end=" + end);
        return rectArea;
    }

    private float getAreaDown_FillN_Curv(int begin, int top, int end, int fillN) {
        float rectArea = getAreaDown_FillN(end, top, fillN);//面积

        float baseValue = mValues[begin] + (top - begin) * (mValues[end] - mValues[begin]) / (end - begin);//基线：y=kx+b

        // Same chord correction for the falling side. With the example above, (3 − 1.8)·(6·11)/2 =
        // 39.6 is added, because the chord lies below the end level on that side.
        rectArea += (mValues[end] - baseValue) * ((end - top) * (fillN + 1)) / 2;

        Log.d("areaDown_FillN_Curv", "rectArea=" + rectArea + "::begin=" + begin + "::top=" + top + "::end=" + end);
        return rectArea;
    }

    private float getAreaTop_FillN_Curv(int begin, int top, int end, int fillN) {
        float rectArea = 0;//面积
        // Count interpolated points that pass the half-height test on each side, so the chord
        // correction below applies only to those points.
        int beginSpan = 0, endSpan = 0;
        for (int i = begin; i < top; i++) {
            for (int j = 0; j < (fillN + 1); j++) {
                float value = mValues[i] + j * (mValues[i + 1] - mValues[i]) / (fillN + 1);
                // The half-height threshold is still measured from the start and end samples, not
                // from the chord.
                if ((value - mValues[begin]) >= (mValues[top] - mValues[begin]) / 2) {
                    rectArea += (value - mValues[begin]) - (mValues[top] - mValues[begin]) / 2;
                    beginSpan++;
                }
            }
        }
        for (int i = top; i < end; i++) {
            for (int j = 0; j < (fillN + 1); j++) {
                float value = mValues[i] + j * (mValues[i + 1] - mValues[i]) / (fillN + 1);
                if ((value - mValues[end]) >= (mValues[top] - mValues[end]) / 2) {
                    rectArea += (value - mValues[end]) - (mValues[top] - mValues[end]) / 2;
                    endSpan++;
                }
            }
        }
        float baseValue = mValues[begin] + (top - begin) * (mValues[end] - mValues[begin]) / (end - begin);//基线：y=kx+b
        // Each counted point gets half the offset between its side's level and the chord value at
        // the peak, mirroring the triangle correction in getAreaUp_FillN_Curv.
        rectArea += beginSpan * (mValues[begin] - baseValue) / 2;
        rectArea += endSpan * (mValues[end] - baseValue) / 2;

        Log.d("areaTop_FillN_Curv", "rectArea=" + rectArea + "::begin=" + begin + "::top=" + top + "::end=" + end);
        return rectArea;
    }

    private float getAreaBottom_FillN_Curv(int begin, int top, int end, int fillN) {
        float rectArea = getAreaBottom_FillN(begin, top, end, fillN);//面积

        float baseValue = mValues[begin] + (top - begin) * (mValues[end] - mValues[begin]) / (end - begin);//基线：y=kx+b

        // Applies the full triangle correction to every interpolated point on each side: (top −
        // begin)·11 and (end − top)·11 points when fillN is 10.
        rectArea += (top - begin) * (fillN + 1) * (mValues[begin] - baseValue) / 2;
        rectArea += (end - top) * (fillN + 1) * (mValues[end] - baseValue) / 2;

        Log.d("areaBottom_FillN_Curv", "rectArea=" + rectArea + "::begin=" + begin + "::top=" + top + "::end=" + end);
        return rectArea;
    }

    private float getJ_FillN_Curv(List<Integer> listPos1, List<Integer> listPos2, List<Integer> listPos3) {
        // Baseline-corrected rising/falling area ratio over all waves, with fillN fixed at 10.
        float areaTop = 0, areaBottom = 0;
        for (int i = 0; i < listPos1.size(); i++) {
            areaTop += getAreaUp_FillN_Curv(listPos1.get(i), listPos2.get(i), listPos3.get(i), 10);
            areaBottom += getAreaDown_FillN_Curv(listPos1.get(i), listPos2.get(i), listPos3.get(i), 10);
        }

        return areaTop / areaBottom;
    }

    private float getK_FillN_Curv(List<Integer> listPos1, List<Integer> listPos2, List<Integer> listPos3) {
        // Baseline-corrected above/below half-height ratio; onDraw also keeps a history of this
        // value in mkList.
        float areaTop = 0, areaBottom = 0;
        for (int i = 0; i < listPos1.size(); i++) {
            areaTop += getAreaTop_FillN_Curv(listPos1.get(i), listPos2.get(i), listPos3.get(i), 10);
            areaBottom += getAreaBottom_FillN_Curv(listPos1.get(i), listPos2.get(i), listPos3.get(i), 10);
        }

        return areaTop / areaBottom;
    }

    private float getWaveTopAverageBegin(List<Integer> listPos1, List<Integer> listPos2, List<Integer> listPos3) {
        float waveTopAve = 0;
        // Returns the mean rise from wave start to peak only when at least five waves were found
        // and the last start index lies inside mValues; otherwise it returns 0, not NaN.
        if (listPos1.size() >= 5 && listPos1.get(listPos1.size() - 1) <= mValues.length - 1) {
            float sum = 0;
            for (int i = 0; i < listPos1.size(); i++) {
                sum += (mValues[listPos2.get(i)] - mValues[listPos1.get(i)]);
            }
            waveTopAve = sum / listPos1.size();
        }
        return waveTopAve;
    }

    private float getWaveTopAverageEnd(List<Integer> listPos1, List<Integer> listPos2, List<Integer> listPos3) {
        float waveTopAve = 0;
        // Same gate as getWaveTopAverageBegin, averaging the fall from peak to wave end; the lists
        // are filled together, so dividing by the size of listPos3 equals dividing by the size of
        // listPos1.
        if (listPos1.size() >= 5 && listPos1.get(listPos1.size() - 1) <= mValues.length - 1) {
            float sum = 0;
            for (int i = 0; i < listPos1.size(); i++) {
                sum += (mValues[listPos2.get(i)] - mValues[listPos3.get(i)]);
            }
            waveTopAve = sum / listPos3.size();
        }

        return waveTopAve;
    }

    private void init() {
        // Starts with no series, so onDraw draws nothing until updateVisualizer supplies data; the
        // stroke is 3 dp wide and anti-aliased.
        mValues = null;
        mForePaint.setStrokeWidth(dip2px(mContext, 3));
        mForePaint.setAntiAlias(true);
        mForePaint.setColor(getResources().getColor(R.color.button_bkg_orange_solid_press));
    }

    public void clearCache() {
        // Drops the series, the point buffer and the K history. Wave bounds and ratio fields are
        // kept, and the next draw reallocates the buffer.
        if (mPoints != null)
            this.mPoints = null;
        if (mValues != null)
            this.mValues = null;

        mkList.clear();
    }

    public float getKValueAverage() {
        // Mean of all stored baseline-corrected K values, or 0 when none exist; for example,
        // entries 0.5 and 0.7 give 0.6.
        float k = 0;
        if (mkList.size() > 0) {
            float sum = 0;
            for (int i = 0; i < mkList.size(); i++) {
                sum = sum + mkList.get(i);
            }
            k = sum / mkList.size();
        }
        return k;
    }


    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (this.mValues != null) {
            StringBuffer logValues = new StringBuffer(4 * 1024);
            for (int i = 0; i < this.mValues.length; i++) {
                logValues.append(this.mValues[i]);
                logValues.append("    ");
            }
            Log.d("CardioExtraView.onDraw", "logValues = " + logValues.toString());

            int width = getWidth();
            int height = getHeight();
            this.mRect.set(0, 0, width, height);

            // Largest absolute sample, used to normalise every point so the biggest excursion
            // reaches upValue from the vertical centre.
            float maxValue = 0;
            for (int i = 0; i < this.mValues.length; i++) {
                if (Math.abs(this.mValues[i]) > maxValue) {
                    maxValue = Math.abs(this.mValues[i]);
                }
            }

            // Allocates the 256-slot buffer only when it is missing or too small, so repeated
            // draws reuse it.
            if (this.mPoints == null || this.mPoints.length < this.VALUE_NUM * 4) {
                this.mPoints = new float[this.VALUE_NUM * 4];
            }
            // Integer division: a height of 403 gives 100, a quarter of the view above or below
            // centre.
            float upValue = height / 4;

            // Right-aligns a series of length L: slot i spans from sample i − (256 − L) to the
            // next sample. For L = 100, slots 156..254 hold 99 segments at x = width·i/255,
            // computed in integer arithmetic. For width 1080 and i 200, x is 847.
            for (int i = VALUE_NUM - this.mValues.length; i < (this.VALUE_NUM - 1); i++) {
                this.mPoints[i * 4] = this.mRect.width() * i / (this.VALUE_NUM - 1);
                // Positive samples plot above the centre line and negative ones below it.
                this.mPoints[(i * 4) + 1] = (height / 2) -
                        (this.mValues[i - (this.VALUE_NUM - this.mValues.length)] / maxValue) * upValue;
                this.mPoints[(i * 4) + 2] = this.mRect.width() * (i + 1) / (this.VALUE_NUM - 1);
                this.mPoints[(i * 4) + 3] = (height / 2) -
                        (this.mValues[i + 1 - (this.VALUE_NUM - this.mValues.length)] / maxValue) * upValue;
            }

            // Passes only the last L·4 floats, starting at the first slot written for this series.
            float[] tmpArr = Arrays.copyOfRange(this.mPoints, this.mPoints.length - this.mValues.length * 4, this.mPoints.length);

            canvas.drawLines(tmpArr, this.mForePaint);

            // Wave detection and all ratio updates run only for series of 10 or more samples.
            if (mValues.length >= 10) {
                List<Integer> listPos1 = new ArrayList<Integer>();

                List<Integer> listPos2 = new ArrayList<Integer>();
                List<Integer> listPos3 = new ArrayList<Integer>();
                boolean bIncrease = false;

                // The first step decides the initial direction: rising unless the second sample is
                // lower.
                if (!(mValues[0] > mValues[1]))
                    bIncrease = true;

                int sPosTmpBegin = 0;
                int sPosTmpTop = 0;

                // State machine: while rising, the first drop marks index i as the peak; while
                // falling, the first rise marks i as a trough. Equal neighbours continue the
                // current direction.
                for (int i = 0; i < (mValues.length - 1); i++) {
                    if (bIncrease) {
                        if (mValues[i] <= mValues[i + 1]) {
                            //取极大值
                        } else {
                            bIncrease = false;
                            sPosTmpTop = i;
                        }
                    } else {
                        if (mValues[i] >= mValues[i + 1]) {
                            //取极小值
                        } else {
                            // A wave needs distinct start, peak and trough. A series that begins
                            // falling leaves start and peak at 0, so its first trough only becomes
                            // the next wave's start.
                            if (sPosTmpBegin != sPosTmpTop && sPosTmpBegin != i && sPosTmpTop != i) {

                                float hLoc = (mValues[sPosTmpTop] - mValues[sPosTmpBegin]);
                                float hLoc2 = (mValues[sPosTmpTop] - mValues[i]);
                                float hLoc3 = Math.min(hLoc, hLoc2) / 4;//约束条件一：基线移位幅度小于线位取高点值
                                // Rejects waves whose end trough drifts too far from the start
                                // trough. Start 0, peak 8, trough 1: the threshold is min(8, 7)/4
                                // = 1.75 and the drift is 1, so the wave is kept. With trough 3,
                                // the threshold is 1.25 and the drift is 3, so it is discarded.
                                // Either way, the trough becomes the next start.
                                if (Math.abs((mValues[sPosTmpBegin] - mValues[i])) > hLoc3) {
                                    bIncrease = true;
                                    sPosTmpBegin = i;
                                } else {

                                    listPos1.add(sPosTmpBegin);
                                    listPos2.add(sPosTmpTop);
                                    listPos3.add(i);

                                    Log.d("CardioExtraView.onDraw", "sPosTmpBegin = " + sPosTmpBegin);
                                    Log.d("CardioExtraView.onDraw", "sPosTmpTop = " + sPosTmpTop);
                                    Log.d("CardioExtraView.onDraw", "sPosTmpEnd = " + i);

                                    bIncrease = true;
                                    sPosTmpBegin = i;
                                }
                            } else {
                                bIncrease = true;
                                sPosTmpBegin = i;
                            }
                        }
                    }
                }

                // Bounds change only when two or more waves are found; otherwise the previous
                // mWaveStart and mWaveEnd are kept, even for a shorter new series.
                if (listPos1.size() > 1) {
                    mWaveStart = listPos1.get(0);
                    mWaveEnd = listPos3.get(listPos3.size() - 1);
                }

                // With no recorded waves, every area ratio is 0/0 = NaN, so these checks leave the
                // previous results in place.
                float kValue = getK_noFill(listPos1, listPos2, listPos3);
                if (!Float.isNaN(kValue)) {
                    mValueK_noFill = kValue;
                    Log.d("CardioExtraView.onDraw", "mValueK_noFill = " + mValueK_noFill);
                }

                float jValue = getJ_noFill(listPos1, listPos2, listPos3);
                if (!Float.isNaN(jValue)) {
                    mValueJ_noFill = jValue;
                    Log.d("CardioExtraView.onDraw", "mValueJ_noFill = " + mValueJ_noFill);
                }

                kValue = getK_FillN(listPos1, listPos2, listPos3);
                if (!Float.isNaN(kValue)) {
                    mValueK_FillN = kValue;
                    Log.d("CardioExtraView.onDraw", "mValueK_FillN = " + mValueK_FillN);
                }

                jValue = getJ_FillN(listPos1, listPos2, listPos3);
                if (!Float.isNaN(jValue)) {
                    mValueJ_FillN = jValue;
                    Log.d("CardioExtraView.onDraw", "mValueJ_FillN = " + mValueJ_FillN);
                }

                kValue = getK_FillN_Curv(listPos1, listPos2, listPos3);
                if (!Float.isNaN(kValue)) {
                    mValueK_FillN_Curv = kValue;

                    // One entry is added per draw that yields a valid value, so redrawing
                    // unchanged data adds the same value again.
                    mkList.add(mValueK_FillN_Curv);

                    Log.d("CardioExtraView.onDraw", "mValueK_FillN_Curv = " + mValueK_FillN_Curv);
                }

                jValue = getJ_FillN_Curv(listPos1, listPos2, listPos3);
                if (!Float.isNaN(jValue)) {
                    mValueJ_FillN_Curv = jValue;
                    Log.d("CardioExtraView.onDraw", "mValueJ_FillN_Curv = " + mValueJ_FillN_Curv);
                }

                // The wave-height averages return 0 rather than NaN with fewer than five waves, so
                // these fields do get overwritten with 0.
                kValue = getWaveTopAverageBegin(listPos1, listPos2, listPos3);
                if (!Float.isNaN(kValue)) {
                    mHeight_begin = kValue;
                    Log.d("CardioExtraView.onDraw", "mHeight_begin = " + mHeight_begin);
                }
                kValue = getWaveTopAverageEnd(listPos1, listPos2, listPos3);
                if (!Float.isNaN(kValue)) {
                    mHeight_end = kValue;
                    Log.d("CardioExtraView.onDraw", "mHeight_begin = " + mHeight_end);
                }

                listPos1.clear();
                listPos3.clear();
                listPos2.clear();
            }
        }
    }

    /**
     * Clears the results but not mkList, so getKValueAverage still averages older K values.
     */
    public void resetValues() {
        // Wave bounds and the stored series are also left untouched; the fields refill on the next
        // draw that finds waves.
        mValueK_noFill = 0;
        mValueJ_noFill = 0;
        mValueK_FillN = 0;
        mValueJ_FillN = 0;
        mValueK_FillN_Curv = 0;
        mValueJ_FillN_Curv = 0;

        mHeight_begin = 0;
        mHeight_end = 0;
    }

    public ArrayList<String> getWaveValues() {
        // Returns samples from mWaveStart to mWaveEnd as strings, never including the final sample
        // index. For bounds 10 and 80 on 256 samples, it returns 71 entries. It returns an empty
        // list when there is no series.
        ArrayList<String> listWave = new ArrayList<String>();
        if (mValues == null) {
            Log.e("getWaveValues", "mValues == null");
        } else {
            Log.e("getWaveValues", "mWaveStart = " + mWaveStart);
            Log.e("getWaveValues", "mWaveEnd = " + mWaveEnd);
            Log.e("getWaveValues", "mValues.length = " + mValues.length);
            for (int i = mWaveStart; i <= mWaveEnd && i < mValues.length - 1; i++) {
                listWave.add("" + mValues[i]);
            }
        }
        return listWave;
    }

    public void updateVisualizer(float[] values) {
        // values must be non-null. Longer input is cut to its first 256 samples by copying;
        // shorter input is kept by reference, so later writes by the caller show up on the next
        // draw.
        if (values.length > VALUE_NUM) {
            this.mValues = Arrays.copyOf(values, VALUE_NUM);
        } else {
            this.mValues = values;
        }
        // All analysis happens in onDraw, so the result fields change only after the view is
        // redrawn, not when this method returns.
        invalidate();
    }
}
