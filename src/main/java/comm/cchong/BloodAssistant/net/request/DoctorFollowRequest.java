/*
 * Follows or unfollows a doctor by id through a single API query. The flag is sent as 1 or 0, and
 * no response parser is overridden here.
 */
package comm.cchong.BloodAssistant.net.request;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.ApiRequest;

public class DoctorFollowRequest extends ApiRequest {
	private String mDocId;
	private boolean mFollow;
    
    public DoctorFollowRequest(String docId, boolean follow, OperationCallback callback) {
        super(callback);
        mDocId = docId;
        mFollow = follow;
    }

    @Override
	public String buildUrlQuery() {
    	return String.format("/api/v5/doctor/%s/follow?follow=%s",
    			mDocId, mFollow ? "1" : "0");
	}
}
