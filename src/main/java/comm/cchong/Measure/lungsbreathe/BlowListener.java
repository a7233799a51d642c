package comm.cchong.Measure.lungsbreathe;

/**
 * Events of BlowRecordThread, called on its recording thread.
 */
public interface BlowListener {
    void onStartBlow();

    /**
     * @param value the blow's lung capacity in ml, from BlowResultHelper.getBlowResult
     */
    void onStopBlow(int value);

    void onLevelChange(int level);
}
