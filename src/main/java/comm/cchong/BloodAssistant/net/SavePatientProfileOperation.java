/*
 * Posts a patient profile to /api/patient_profile/, sending an id only when it is not -1, and
 * parses the JSON reply into a PatientInfo.
 */
package comm.cchong.BloodAssistant.net;

import android.content.Context;

import comm.cchong.BloodAssistant.consult.PatientInfo;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;

import org.json.JSONException;
import org.json.JSONObject;

public class SavePatientProfileOperation extends FormRequest{
	private int id = -1;
	private String name;
	private String birthday;
	private int type;
	private String sex;
	
	public SavePatientProfileOperation(int id, String name, String birthday, String sex, int type, OperationCallback callback) {
		super(callback);
		this.id = id;
		this.name = name;
		this.birthday = birthday;
		this.type = type;
		this.sex = sex;
	}

	@Override
	public String buildUrlQuery() {
		return "/api/patient_profile/";
	}

	@Override
	protected String[] getPostData() {
		// Example: id 5 starts the array with id,5,name,...; with id -1 the first two slots are
		// null. tag is yuer_child only when type equals PatientInfo.KID, and any other value gives
		// yuer_parent.
		return new String[]{
				id != -1 ? "id" : null,
				id != -1 ? String.valueOf(id) : null,
				"name", name,	
				"birthday", birthday,
				"sex", sex,
				"tag", type == PatientInfo.KID ? "yuer_child" : "yuer_parent"
	   };
	}
	
	@Override
	protected OperationResult parseResponseString(Context ctx, String string) {
		OperationResult result;
		PatientInfo info = new PatientInfo();
		try {
			JSONObject object = new JSONObject(string);
			info.fromJSONObject(object);
			result = new OperationResult(info);
		} catch (JSONException e) {
			e.printStackTrace();
			// An unparseable reply is printed and then rethrown as IllegalStateException, so no
			// null result is returned.
			throw new IllegalStateException(e);
		}
		return result;
	}
}
