package comm.cchong.Measure.lungsbreathe;

import android.content.Context;

import comm.cchong.HeartRatePro.R;

import java.util.Random;

/**
 * Turns a blow into a lung capacity and picks the text for a capacity's level.
 */
public class BlowResultHelper {
    /**
     * Upper bounds (ml) of the levels, the same ranges as the result screen's scale.
     */
    private static final int[] LEVEL_TOPS = {1500, 2500, 4000, 5500};

    private static final int[] LEVEL_TEXTS = {R.array.cc_lungsbreath_level_0, R.array.cc_lungsbreath_level_1,
            R.array.cc_lungsbreath_level_2, R.array.cc_lungsbreath_level_3, R.array.cc_lungsbreath_level_4};

    /**
     * One second of weighted blowing counts as 600 ml, e.g. 5 s gives 3000 ml.
     */
    public int getBlowResult(double sec) {
        return (int) (sec * 600);
    }

    public static String getRandomStringByLevel(Context context, int value) {
        int level = 0;
        while (level < LEVEL_TOPS.length && value > LEVEL_TOPS[level]) {
            level++;
        }
        String[] texts = context.getResources().getStringArray(LEVEL_TEXTS[level]);
        return texts[new Random().nextInt(texts.length)];
    }
}
