/*
 * Filled by both create-problem operations; when the reply has no info_channel, the channel fields
 * keep -1 and empty strings.
 */
package comm.cchong.BloodAssistant.net;

public class ProblemCreationResult {
	public String problemId;
	public String response = "";
	public int channelInfoId = -1;
	public String channelInfoName = "";
	public String channelInfoType = "";
	public String title = "";
	public String postContent = "";
}
