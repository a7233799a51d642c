/*
 * Requests one patient profile by numeric id; the reply is not parsed, so parseResponseString
 * returns null.
 */
package comm.cchong.BloodAssistant.net;

import android.content.Context;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;

public class PatientProfileByIdOperation extends ApiRequest {
	private int id = -1;

	public PatientProfileByIdOperation(int id, OperationCallback callback) {
		super(callback);
		this.id = id;
	}

	@Override
	public String buildUrlQuery() {
		// Example: id 7 gives /api/patient_profile/?id=7.
		return String.format("/api/patient_profile/?id=%d", id);
	}

	@Override
	protected OperationResult parseResponseString(Context ctx, String string) {
		return null;
	}
}
