/*
 * Holds the doctor_push, news_push and short_news_push flags read by PushSettingOperation.
 */
package comm.cchong.BloodAssistant.net;

public class PushSettingResult {
	public boolean isRevDocPush;
	public boolean isRevNewsPush;
	public boolean isRevShortNewsPush;
}
