/*
 * Server reply to a hand calibration, holding the status read from its "status" key together with
 * the request it answers.
 */
package comm.cchong.Measure;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

/**
 * The server's reply to a hand calibration.
 */
public class AddFixHandResult extends JSONableObject {
	@JSONDict(key = {"status"})
	public String status;

	final AddFixHandRequest request;

	public AddFixHandResult(AddFixHandRequest request) {
		this.request = request;
	}
}
