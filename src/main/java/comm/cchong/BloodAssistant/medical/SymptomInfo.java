/*
 * Holds a symptom entry read from JSON with an int id, a name and an alias, mirroring DiseaseInfo
 * field for field. cloneFromJSONObject returns a newly parsed instance.
 */
package comm.cchong.BloodAssistant.medical;

import comm.cchong.G7Annotation.Annotation.JSONDict;

import org.json.JSONObject;

/**
 *《症状项目》
 * 
 */
public class SymptomInfo extends MedicalItem {

	/**
	 * A missing id gets the declared default of -1 instead of 0.
	 */
	@JSONDict(key = "id", defValue = "-1")
	private int mSymptomId;

	@JSONDict(key = "name")
	private String mSymptomName;

	@JSONDict(key = "alias")
	private String mAlias;

	@Override
	public SymptomInfo cloneFromJSONObject(JSONObject json) {
		return (SymptomInfo) new SymptomInfo().fromJSONObject(json);
	}

	public String getAlias() {
		return mAlias;
	}

	public int getSymptomId() {
		return mSymptomId;
	}

	public String getSymptomName() {
		return mSymptomName;
	}

}
