/*
 * Fetches health program push messages by GET and returns them as a list of ProgramPlan, one for
 * each element of the JSON array reply.
 */
package comm.cchong.BloodAssistant.net.request;

import android.content.Context;

import comm.cchong.BloodAssistant.notification.program.ProgramPlan;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.G7Annotation.Network.Http.G7HttpMethod;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class PushMessagesRequest extends ApiRequest {
    public PushMessagesRequest(OperationCallback callback) {
        super(callback);
    }

    @Override
    protected OperationResult parseResponseString(Context context, String resp) {
        List<ProgramPlan> result = new ArrayList<ProgramPlan>();
        try {
            JSONArray array = new JSONArray(resp);
            for (int i = 0; i<array.length(); i++) {
                ProgramPlan aPlan = new ProgramPlan();
                result.add((ProgramPlan) aPlan.fromJSONObject(array.getJSONObject(i)));
            }
        } catch (Exception e) {
            // Any element that fails to parse aborts the whole list, so the caller gets an
            // IllegalStateException and never a partial list.
            throw new IllegalStateException(e);
        }

        return new OperationResult(result);
    }

    @Override
    public String buildUrlQuery() {
        return "/api/v4/health_program/push_messages/";
    }
    
	@Override
	public G7HttpMethod getMethod() {
        return G7HttpMethod.GET;
	}
}
