/*
 * Holds the parsed JSON of a forum coin-status query: a status, a message, and whether the user
 * has posted a topic, a reply and a comment.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class BBSCoinStatusResult extends JSONableObject {

	@JSONDict(key = "status")
	public String status = "";
	@JSONDict(key = "msg")
	public String msg = "";
	@JSONDict(key = "hasTopic")
	public boolean hasTopic = false;
	@JSONDict(key = "hasReply")
	public boolean hasReply = false;
	@JSONDict(key = "hasComment")
	public boolean hasComment = false;


	/**
	 * The request that created this object, set by UrlQueryRequest.prepareResultObject.
	 */
	final UrlQueryRequest owner;

	public BBSCoinStatusResult(UrlQueryRequest request) {
		owner = request;
	}

}
