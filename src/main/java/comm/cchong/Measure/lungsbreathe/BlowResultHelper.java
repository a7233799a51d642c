package comm.cchong.Measure.lungsbreathe;

/**
 * Turns a blow into a lung capacity.
 */
public class BlowResultHelper {
    /**
     * One second of weighted blowing counts as 1000 ml, e.g. 3.5 s gives 3500 ml.
     */
    public int getBlowResult(double sec) {
        return (int) (sec * 1000);
    }
}
