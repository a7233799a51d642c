package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.detector;

/**
 * The last few samples of the norm. Once it is full, its centre sample is a crest (UP) when it is above every other
 * sample in the window, a trough (DOWN) when it is below every other, and NONE otherwise.
 */
public class MinMaxQueue {
    private final Extremum[] mItems;
    private int mCount;
    private int mHead;

    public MinMaxQueue(int size) {
        mItems = new Extremum[size];
    }

    public void addNorm(float norm, long time) {
        mItems[mHead] = new Extremum(norm, time);
        mHead = (mHead + 1) % mItems.length;
        if (mCount < mItems.length) {
            ++mCount;
        }
    }

    /** The sample i places after the oldest one. */
    private Extremum item(int i) {
        return mItems[(mHead + i) % mItems.length];
    }

    public Extremum centerItem() {
        return mCount < mItems.length ? null : item(mItems.length / 2);
    }

    public PeakType centerPeakType() {
        Extremum center = centerItem();
        if (center == null) {
            return PeakType.NONE;
        }
        boolean highest = true;
        boolean lowest = true;
        for (int i = 0; i < mItems.length; ++i) {
            if (i == mItems.length / 2) {
                continue;
            }
            float value = item(i).value;
            highest &= center.value > value;
            lowest &= center.value < value;
        }
        return highest ? PeakType.UP : (lowest ? PeakType.DOWN : PeakType.NONE);
    }

    public void reset() {
        mCount = 0;
        mHead = 0;
    }
}
