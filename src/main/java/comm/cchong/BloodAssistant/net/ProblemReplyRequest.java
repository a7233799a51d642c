/*
 * Polls for problem replies for a user after a given time. It returns a ProblemReplyList holding
 * the server's new time value and one item per reply, each with its problem id and content id.
 */
package comm.cchong.BloodAssistant.net;

import android.content.Context;

import comm.cchong.BloodAssistant.model.ProblemReplyItem;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProblemReplyRequest extends ApiRequest {
    private String username;
    private String timeStamp;

    /**
     * Both values are URL-encoded when the query is built, so neither may be null or
     * URLEncoder.encode throws.
     */
    public ProblemReplyRequest(String username, String time, OperationCallback callback) {
        super(callback);
        this.username = username;
        this.timeStamp = time;
    }

    @Override
    public String buildUrlQuery() {
    	// The one-argument URLEncoder.encode uses the platform default charset.
    	return String.format("/api/alert/android_push/problem_reply/?username=%s&last_time=%s",
                URLEncoder.encode(username), URLEncoder.encode(timeStamp));
    }

    @Override
    protected OperationResult parseResponseString(Context context, String resp) {
        ProblemReplyList list = new ProblemReplyList();
        // Parsing stops at the first JSON error and the list is returned as built so far. For
        // example, if the third reply lacks content_id, time and the first two items are kept. If
        // "time" is missing, the list comes back empty with a null time.
        try {
           JSONObject obj = new JSONObject(resp);
           list.time = obj.getString("time");
           JSONArray array = obj.getJSONArray("replies");
           if (array!=null) {
               for (int i = 0; i < array.length(); i++) {
                   JSONObject jobj = array.getJSONObject(i);
                   ProblemReplyItem item = new ProblemReplyItem();
                   item.problemId = jobj.getInt("problem_id");
                   item.contentId = jobj.getInt("content_id");
                   list.problemList.add(item);
               }
           }
        } catch (JSONException e) {
           e.printStackTrace();
        }
        return new OperationResult(list);
    }
}
