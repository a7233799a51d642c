package comm.cchong.BBS;

import comm.cchong.BloodAssistant.net.FormRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.G7Annotation.Json.JSONableObject;

/**
 * Posts a new topic to a forum in the user's name; the reply is the forum's topics.
 */
class BBSPostRequest extends FormRequest {
	private final int mForumId;
	private final String mUsername;
	private final String mTitle;

	BBSPostRequest(int forumId, String username, String title, OperationCallback callback) {
		super(callback);
		mForumId = forumId;
		mUsername = username;
		mTitle = title;
	}

	@Override
	public String buildUrlQuery() {
		return "/api/bbs/topics/?forum_id=" + mForumId;
	}

	@Override
	protected String[] getPostData() {
		return new String[] { "username", mUsername, "title", mTitle };
	}

	@Override
	protected JSONableObject prepareResultObject() {
		return new BBSItemList();
	}
}
