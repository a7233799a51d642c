package com.fennonex.cardioface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.fennonex.cardioface.camera.views.CardioExtraView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The wave counting behind both rates: a steady pulse gives its rate, anything else none. */
@RunWith(RobolectricTestRunner.class)
public class RateFinderTest {

    /** 20 s at 30 frames a second of a wave whose n-th period lasts periods[n % length] ms. */
    private static int[] find(HeartRateFragment fragment, long[] periods, double amplitude) {
        int count = 600;
        float[] values = new float[count];
        long[] times = new long[count];
        long waveStart = 0;
        int wave = 0;
        for (int i = 0; i < count; i++) {
            times[i] = i * 33L;
            if (times[i] - waveStart >= periods[wave % periods.length]) {
                waveStart += periods[wave++ % periods.length];
            }
            values[i] = (float) (100 + amplitude * Math.sin(2 * Math.PI * (times[i] - waveStart) / periods[wave % periods.length]));
        }
        return fragment.findRate(values, times);
    }

    @Test
    public void steadyPulseGivesItsRateAndOthersNone() {
        HeartRateFragment heart = new HeartRateFragment();
        int[] steady = find(heart, new long[]{800}, 3);
        assertEquals(75, steady[0]);
        assertEquals(800, steady[1], 5);
        assertNull("flat", find(heart, new long[]{800}, 0));
        assertNull("unsteady", find(heart, new long[]{500, 1100}, 3));
        assertNull("too fast for breaths", find(new BreathRateCardioFragment(), new long[]{800}, 3));
    }

    /** Symmetric triangle waves rise as much area as they fall, so both J ratios are 1. */
    @Test
    public void symmetricWavesGiveEqualRiseAndFallAreas() {
        float[] values = new float[41];
        for (int i = 0; i < values.length; i++) {
            values[i] = 4 - Math.abs(i % 8 - 4);
        }
        CardioExtraView view = new CardioExtraView(RuntimeEnvironment.getApplication());
        view.updateVisualizer(values);
        view.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        assertEquals(1, view.mValueJ_FillN, 0.001);
        assertEquals(1, view.mValueJ_FillN_Curv, 0.001);
    }
}
