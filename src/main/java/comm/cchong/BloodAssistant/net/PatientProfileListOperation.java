/*
 * Fetches patient profiles, either all of them or one by id, and parses the reply's JSON array
 * into a list of PatientInfo through the public static parseString.
 */
package comm.cchong.BloodAssistant.net;

import android.content.Context;

import comm.cchong.BloodAssistant.consult.PatientInfo;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PatientProfileListOperation extends ApiRequest {
	/**
	 * -1 means no id filter; only the two-argument constructor replaces it.
	 */
	private int id = -1;
	
	public PatientProfileListOperation(OperationCallback callback) {
		super(callback);
	}

	public PatientProfileListOperation(int id, OperationCallback callback) {
		super(callback);
		this.id = id;
	}

	/**
	 * Parses each array element with PatientInfo.fromJSONObject. An empty array gives an empty
	 * list, while any exception, including text that is not an array, returns null instead of a
	 * partial list.
	 */
	public static ArrayList<PatientInfo> parseString(String string) {
		ArrayList<PatientInfo> result = new ArrayList<PatientInfo>();
		
		try {
			JSONArray array = new JSONArray(string);
			for (int count = 0; count < array.length(); count++) {
				JSONObject obj = array.optJSONObject(count);
				result.add((PatientInfo) new PatientInfo().fromJSONObject(obj));
			}
		}catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		
		return result;
	}

	@Override
	public String buildUrlQuery() {
		// Example: id -1 gives /api/patient_profile/, and id 3 gives /api/patient_profile/?id=3.
		return id == -1 ? "/api/patient_profile/" : String.format("/api/patient_profile/?id=%d", id);
	}

	@Override
	protected OperationResult parseResponseString(Context ctx, String string) {
		return new OperationResult(parseString(string));
	}
}
