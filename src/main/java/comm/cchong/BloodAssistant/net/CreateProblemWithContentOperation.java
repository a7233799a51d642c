/*
 * Builds a problem-creation POST from a title, a document type, an optional clinic number and a
 * list of posts. The constructors serialize the posts once into postContent, and getPostData sends
 * that with the title. parseResponseString reads the reply into a ProblemCreationResult and copies
 * the sent title and content into it. generatePostContent is public and static, and
 * FeedbackOperation also calls it.
 */
package comm.cchong.BloodAssistant.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import comm.cchong.BloodAssistant.consult.LocalPost;
import comm.cchong.BloodAssistant.consult.PatientInfo;
import comm.cchong.BloodAssistant.consult.ProblemPost;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.G7Annotation.Network.Http.G7HttpMethod;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class CreateProblemWithContentOperation extends Operation {
	private String title;
	/**
	 * -1 means no clinic; getPostData then puts null in the clinic_no key slot.
	 */
	private int clinicId = -1;
	private String postContent;
	/**
	 * Both constructors overwrite this "n" default with the passed type, which may be empty or
	 * null.
	 */
	private String problemDocType = "n";
	
	@Deprecated
	public CreateProblemWithContentOperation(String title, String type, ArrayList<ProblemPost> posts, OperationCallback callback) {
		super(callback);
		this.title = title;
		problemDocType = type;
		// With null posts, postContent stays null and the content pair is sent with a null value.
		if(posts != null){
			this.postContent = generatePostContent(posts, null);
		}
	}
	
	@Deprecated
	public CreateProblemWithContentOperation(String title, int clinicId, PatientInfo patientInfo, String type, ArrayList<ProblemPost> posts, OperationCallback callback) {
		super(callback);
		this.title = title;
		this.clinicId = clinicId;
		problemDocType = type;
		if(posts != null){
			this.postContent = generatePostContent(posts, patientInfo);
		}
	}

	/**
	 * Maps each post by type code: text posts give type text, audio and image posts give their
	 * remote URI as file, and images also add their content as tag. Other codes are skipped, as
	 * are audio or image posts whose URI is the text "null". Any exception, such as a cast failing
	 * on a post that is not a LocalPost, returns an empty string instead of a partial array.
	 * Example: a text post "hi" and an image whose URI is "null" give
	 * [{"type":"text","text":"hi"}].
	 */
	public static String generatePostContent(ArrayList<ProblemPost> posts, PatientInfo patientInfo) {
		JSONArray arr = null;
		try {
			arr = new JSONArray();
			for (ProblemPost post : posts) {
				JSONObject obj = new JSONObject();
				// content types: 49 text, 119 audio, 67 image
				if(post.getContentType() == 49){
					obj.put("type", "text");
					obj.put("text", post.getContent());
				}else if(post.getContentType() == 119){
					// The URI is compared with the literal text "null", not with a null reference;
					// a null URI would throw here and end in the empty-string return.
					if(!((LocalPost) post).getRemoteURI().equals("null")){
						obj.put("type", "audio");
						obj.put("file", ((LocalPost) post).getRemoteURI());
					}else{
						continue;
					}
				}else if(post.getContentType() == 67){
					if(!((LocalPost) post).getRemoteURI().equals("null")){
						obj.put("type", "image");
						obj.put("file", ((LocalPost) post).getRemoteURI());
						obj.put("tag", post.getContent());
					}else{
						continue;
					}
				}else{
					continue;
				}
				arr.put(obj);
			}
			// The patient entry is added after the loop, so when present it is always the last
			// array element.
			if(patientInfo != null){
				JSONObject patientObj = new JSONObject();
				patientObj.put("type", "patient_meta");
				patientObj.put("id", patientInfo.getPatientId());
				patientObj.put("name", patientInfo.getPatientName());
				patientObj.put("sex", patientInfo.getGender());
				patientObj.put("age", patientInfo.getPatientAge());
				arr.put(patientObj);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}

		return arr.toString();
	}

	@Override
	public String buildUrlQuery() {
		return String.format("/api/problem/creation/");
	}

	@Override
	public G7HttpMethod getMethod() {
		return G7HttpMethod.POST;
	}

	@Override
	protected String[] getPostData() {	
		// Example: title T, clinicId 12, type n gives title,T,content,...,clinic_no,12,doc_type,n.
		// With clinicId -1 the fifth slot is null followed by "-1", and an empty type puts null
		// before the type value.
		return new String[] {
				"title", title,
				"content", postContent,
				clinicId != -1 ? "clinic_no" : null,
				String.valueOf(clinicId),
				!TextUtils.isEmpty(problemDocType)?"doc_type":null,
				problemDocType
		};
	}

	@Override
	protected OperationResult parseResponseString(Context ctx, String string) {
		ProblemCreationResult result = null;
		Log.e("creationResult", string);
		try {
			result = new ProblemCreationResult();
        	JSONObject resultObj = new JSONObject(string);
			result.problemId = resultObj.getString("id");	
			result.response = resultObj.getString("text");
			
			// These come from the request, not the reply, so the caller gets back exactly what was
			// sent.
			result.title = title;
			result.postContent = postContent;
			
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
