/*
 * Sends user feedback, either plain text or a post list serialized by generatePostContent,
 * together with version, score and username. All of it travels in the query string of
 * feedback.php, the POST body is empty, and the reply is not parsed.
 */
package comm.cchong.BloodAssistant.net;

import android.content.Context;

import com.tencent.mm.sdk.platformtools.Log;

import comm.cchong.BloodAssistant.consult.ProblemPost;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;

import java.net.URLEncoder;
import java.util.ArrayList;

public class FeedbackOperation extends FormRequest{
	
	/**
	 * Holds the content already URL-encoded by a constructor, so buildUrlQuery appends it as it
	 * is.
	 */
	private String content;
	private String version;
	private String deviceId;
	private String username;
	private String score;
	
	public FeedbackOperation(String content, String version, String score, String username, OperationCallback callback) {
		super(callback);
		this.content = URLEncoder.encode(content);
		this.version = version;
		this.score = score;	
		this.username = username;	
		Log.e("FeedbackOperation", "content = " + this.content);
		Log.e("FeedbackOperation", "score = " + this.score);
		Log.e("FeedbackOperation", "username = " + this.username);
	}
	
	public FeedbackOperation(ArrayList<ProblemPost> content, String version, String score, String username, OperationCallback callback){
		super(callback);
		// The posts become JSON array text before encoding; if serialization fails, the content is
		// the empty string.
		this.content = URLEncoder.encode(CreateProblemWithContentOperation.generatePostContent(content, null));
		this.version = version;
		this.score = score;	
		this.username = username;	
		Log.e("FeedbackOperation", "content = " + this.content);
		Log.e("FeedbackOperation", "score = " + this.score);
		Log.e("FeedbackOperation", "username = " + this.username);
	}
	
	@Override
	public String buildUrlQuery() {
		// Only content and username are encoded at this point; version and score are appended raw.
		// Example: content "a b", version 1.0, score 5 and username x give
		// ...?content=a+b&version=1.0&score=5&username=x.
		return "http://www.app-backend.example/api/feedback.php?content="
				+ this.content
				+ "&version="
				+ this.version +"&score=" + this.score + "&username=" + URLEncoder.encode(this.username);
	}

	@Override
	protected String[] getPostData() {
		// Empty, because every value is carried in the URL.
		return new String[] {};		
	}

	@Override
	protected OperationResult parseResponseString(Context ctx, String string) {
		// No result is parsed, so callers receive null.
		return null;
	}

}
