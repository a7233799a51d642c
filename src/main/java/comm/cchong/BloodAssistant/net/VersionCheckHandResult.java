/*
 * Result of the CheckVersionHand request: each public field carries a JSONDict key matching a
 * reply key, and CheckVersionHandOperation fills them by calling fromJSONString. The operation
 * that created the object is kept in a final field.
 */
package comm.cchong.BloodAssistant.net;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class VersionCheckHandResult extends JSONableObject {
	@JSONDict(key = { "status" })
	public String status;
	@JSONDict(key = { "latest_version" })
	public String latest_version;
	@JSONDict(key = { "force_version" })
	public String force_version;
	@JSONDict(key = { "fuck_version" })
	public boolean fuck_version;
	@JSONDict(key = { "msg" })
	public String msg;
	final CheckVersionHandOperation operation;
	
	public VersionCheckHandResult(CheckVersionHandOperation operation) {
		this.operation = operation;
	}
}
