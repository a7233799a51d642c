/*
 * Posts a problem id and document type to /api/problem/creation/ and reads the reply's id, text
 * and optional info channel into a ProblemCreationResult.
 */
package comm.cchong.BloodAssistant.net;

import android.content.Context;
import android.util.Log;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateProblemOperation extends FormRequest {
	private String problemId;
	private String problemDocType;
	
	public CreateProblemOperation(String problemId, String type, OperationCallback callback) {
		super(callback);
		this.problemId = problemId;
		this.problemDocType = type;
	}

	@Override
	public String buildUrlQuery() {
		// The format string has no specifiers, so the path comes back unchanged.
		return String.format("/api/problem/creation/");
	}
	@Override
	protected String[] getPostData() {
		return new String[]{
				"problem_id", problemId,
				"doc_type", problemDocType
		};
	}
	
	@Override
	protected OperationResult parseResponseString(Context ctx, String string) {
		ProblemCreationResult result = null;
		Log.e("creationResult", string);
		// id and text are required: if either is missing, a JSONException is thrown and the method
		// returns null itself, not an OperationResult holding null.
		try {
			result = new ProblemCreationResult();
        	JSONObject resultObj = new JSONObject(string);
			result.problemId = resultObj.getString("id");
			result.response = resultObj.getString("text");
			// info_channel is optional; without it the channel fields keep their defaults of -1
			// and empty strings.
			if(resultObj.has("info_channel")){
				JSONObject infoChannel = resultObj.getJSONObject("info_channel");
				result.channelInfoId = infoChannel.getInt("info_channel_id");
				result.channelInfoName = infoChannel.getString("info_channel_name");
				result.channelInfoType = infoChannel.getString("info_channel_type");
			}
        } catch (JSONException e) {
			e.printStackTrace();
			return null;
		} 
		return new OperationResult(result);
	}
}
