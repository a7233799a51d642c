/*
 * Holds a drug entry with a string id and a name read from JSON. cloneFromJSONObject returns a
 * newly parsed instance, cast from what fromJSONObject returns.
 */
package comm.cchong.BloodAssistant.medical;

import comm.cchong.G7Annotation.Annotation.JSONDict;

import org.json.JSONObject;

/**
 *《药品项目》
 * 
 */
public class DrugInfo extends MedicalItem {

	@JSONDict(key = "id")
	private String mDrugId;

	@JSONDict(key = "name")
	private String mDrugName;

	@Override
	public DrugInfo cloneFromJSONObject(JSONObject json) {
		return (DrugInfo) new DrugInfo().fromJSONObject(json);
	}

	public String getDrugId() {
		return mDrugId;
	}

	public String getDrugName() {
		return mDrugName;
	}

}
