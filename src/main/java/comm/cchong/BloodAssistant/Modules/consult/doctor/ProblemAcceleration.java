/*
 * Acceleration state for a problem. Five fields come from JSON, while response, the channel info,
 * title and post content have no JSONDict key and keep their defaults unless code sets them.
 */
package comm.cchong.BloodAssistant.Modules.consult.doctor;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class ProblemAcceleration extends JSONableObject {
	/**
	 * Short status codes; acceleratedStatus is a String, so these can be compared against it.
	 */
	public static final String STATUS_NEW_ACC = "na";
	public static final String STATUS_GENERAL_ACC = "ra";
	public static final String STATUS_LIMIT = "l";
	@JSONDict(key = "problem_id")
	public String problemId;
	@JSONDict(key = "is_exceed_limit")
	public int isExceedLimit;
	@JSONDict(key = "accelerated_status")
	public String acceleratedStatus;
	@JSONDict(key = "queued_problem_id")
	public String queuedProblemId;

	@JSONDict(key = "is_current")
	public int isCurrent;

	public String response = "";
	public int channelInfoId = -1;
	public String channelInfoName = "";
	public String channelInfoType = "";

	public String title = "";
	public String postContent = "";
}
