package comm.cchong.DataRecorder.operation;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.FormRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.Data.Model.CCUser;
import comm.cchong.DataRecorder.record.DataRecord;

/**
 * Uploads one record of the given type for the logged-in user (none when nobody is logged in): its day, time,
 * value and extra, as a form.
 */
public class RecordUploadOperation extends FormRequest {

	private final String type;
	private final DataRecord record;

	public RecordUploadOperation(String type, DataRecord record, OperationCallback callback) {
		super(callback);
		this.type = type;
		this.record = record;
	}

	@Override
	public String buildUrlQuery() {
		return "/api/record/upload/";
	}

	@Override
	protected String[] getPostData() {
		CCUser user = BloodApp.getInstance().getCCUser();
		return new String[]{"username", user.Username, "password", user.Password, "type", type, "day", record.day,
				"time", record.time, "value", record.value, "extra", record.extra};
	}
}
