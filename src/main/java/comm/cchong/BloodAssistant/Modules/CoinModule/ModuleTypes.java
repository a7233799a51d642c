package comm.cchong.BloodAssistant.Modules.CoinModule;

/**
 * 模块键表
 */
public class ModuleTypes {

	/**
	 * Lower-case module keys, each named as its value.
	 */
	public static final String JIANFEI = "jianfei";
	public static final String NEWS = "news";
	public static final String PASSOMETER = "passometer";
	public static final String YUER = "yuer";

}
