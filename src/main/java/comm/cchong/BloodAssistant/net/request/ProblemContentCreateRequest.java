/*
 * Adds patient content to an existing problem. The posts and optional patient info are encoded
 * once, at construction, into postContent. That value is sent by POST as the only form field, and
 * the reply becomes a ContentCreateResult.
 */
package comm.cchong.BloodAssistant.net.request;

import android.content.Context;

import comm.cchong.BloodAssistant.consult.PatientInfo;
import comm.cchong.BloodAssistant.consult.ProblemPost;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.BloodAssistant.net.CreateProblemWithContentOperation;
import comm.cchong.G7Annotation.Network.Http.G7HttpMethod;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Create a content as a patient.
 */
public class ProblemContentCreateRequest extends Operation {
	private String problemId;
	private String postContent;

	public ProblemContentCreateRequest(String problemId,
			ArrayList<ProblemPost> posts, OperationCallback callback) {
		// Two-argument form that passes no patient info.
		this(problemId, posts, null, callback);
	}
	
	public ProblemContentCreateRequest(String problemId,
			ArrayList<ProblemPost> posts, PatientInfo aPatient, OperationCallback callback) {
		super(callback);

		this.problemId = problemId;
		this.postContent = CreateProblemWithContentOperation.generatePostContent(posts, aPatient);
	}

	@Override
	public String buildUrlQuery() {
		return String.format("/api/v4/problem/%s/content/patient_create/",
				this.problemId);
	}

	@Override
	protected OperationResult parseResponseString(Context context, String responseString) {
		OperationResult result;
		try {
			ContentCreateResult rtn = new ContentCreateResult();
			JSONObject json = new JSONObject(responseString);
			// optInt returns 0 for a missing key, so a reply without content_id gives contentId 0
			// rather than the -1 default.
			rtn.contentId = json.optInt("content_id");
			rtn.userBalance = json.optInt("user_balance");
			// exceed_limit_string keeps its "" default unless the reply carries the key.
			if (json.has("exceed_limit_string")) {
				rtn.exceed_limit_string = json.getString("exceed_limit_string");
			}
			result = new OperationResult(rtn);
		} catch (JSONException e) {
			e.printStackTrace();
			// A malformed reply returns null itself, not a result wrapping null.
			result = null;
		}

		return result;
	}

	@Override
	protected String[] getPostData() {
		return new String[] { "content", postContent };
	}

	@Override
	public G7HttpMethod getMethod() {
		return G7HttpMethod.POST;
	}
}
