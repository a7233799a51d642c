/*
 * Holds a disease entry read from JSON, made up of a numeric id, a name and an alias.
 * cloneFromJSONObject parses these into a new instance.
 */
package comm.cchong.BloodAssistant.medical;

import comm.cchong.G7Annotation.Annotation.JSONDict;

import org.json.JSONObject;

/**
 *《诊疗项目》
 * 
 */
public class DiseaseInfo extends MedicalItem {

	/**
	 * Three int category codes, 1 to 3, that nothing in this class reads.
	 */
	public final static int DISEASE_SYMPTOM = 1; // 症状

	public final static int DISEASE_LOCAL = 2; // 本地

	public final static int DISEASE_39 = 3; // 39

	/**
	 * The annotation declares -1 rather than 0 as the default for a missing id.
	 */
	@JSONDict(key = "id", defValue = "-1")
	private int mDiseaseId;

	@JSONDict(key = "name")
	private String mDiseaseName;

	@JSONDict(key = "alias")
	private String mAlias;

	@Override
	public DiseaseInfo cloneFromJSONObject(JSONObject json) {
		return (DiseaseInfo) new DiseaseInfo().fromJSONObject(json);
	}

	public String getAlias() {
		return mAlias;
	}

	public int getDiseaseId() {
		return mDiseaseId;
	}

	public String getDiseaseName() {
		return mDiseaseName;
	}

}
