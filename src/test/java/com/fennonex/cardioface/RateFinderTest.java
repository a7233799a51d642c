package com.fennonex.cardioface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
