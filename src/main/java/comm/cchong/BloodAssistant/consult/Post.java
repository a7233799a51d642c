package comm.cchong.BloodAssistant.consult;

import org.json.JSONObject;

/**
 * A post of a thread as the server sends it: {"type": "text", "text"} or {"type": "image"|"audio",
 * "file"}, "from" the patient or the doctor.
 */
public class Post extends ProblemPost {

	/** Reads the post; an unknown type gives null, which the thread skips. */
	public Post fromJSON(JSONObject json) {
		String type = json.optString("type");
		if (type.equals("text")) {
			setContentType(49);
			setContent(json.optString("text"));
		} else if (type.equals("image") || type.equals("audio")) {
			setContentType(type.equals("image") ? 67 : 119);
			setMediaURI(json.optString("file"));
			setContent(json.optString("tag"));
		} else {
			return null;
		}
		setUserType(json.optString("from").equals("doctor") ? 67 : 49);
		setStatus(65);
		return this;
	}
}
