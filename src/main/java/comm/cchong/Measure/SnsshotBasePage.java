package comm.cchong.Measure;

/**
 * The measure types that SingleMeasureCardiographActivity takes in its "l_key_measure_type" extra.
 */
public class SnsshotBasePage {
	public static final int MEASURE_CARDIOGRAPH = 0;
	public static final int MEASURE_BREAD = 1;
	public static final int MEASURE_OXYGEN = 2;
	public static final int MEASURE_VISION_SERUO = 3;
	public static final int MEASURE_LISTEN = 4;
}
