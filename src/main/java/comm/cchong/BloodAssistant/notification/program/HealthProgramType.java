/*
 * Pairs the two program type strings with their numeric ids; HealthProgram's id constructor maps 9
 * to yuer and 10 to jianfei.
 */
package comm.cchong.BloodAssistant.notification.program;

public class HealthProgramType {
	public static final String TYPE_YUER = "yuer";
	public static final String TYPE_JIANFEI = "jianfei";

	public static final int ID_YUER = 9;
	public static final int ID_JIANFEI = 10;
}
