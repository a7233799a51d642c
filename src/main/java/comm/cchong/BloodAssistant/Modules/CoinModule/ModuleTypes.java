package comm.cchong.BloodAssistant.Modules.CoinModule;

/**
 * 模块键表
 */
public class ModuleTypes {

	/**
	 * Lower-case module keys; for PASSOMOTER the constant name and its value differ.
	 */
	public static final String JIANFEI = "jianfei";
	public static final String NEWS = "news";
	public static final String PASSOMOTER = "passometer";
	public static final String YUER = "yuer";

}
